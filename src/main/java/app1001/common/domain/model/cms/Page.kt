package app1001.common.domain.model.cms

/**
 * A CMS page that a navigation entry opens.
 */
data class Page(
    val id: String,
    val title: String = "",
    val visible: Boolean = true,
)
