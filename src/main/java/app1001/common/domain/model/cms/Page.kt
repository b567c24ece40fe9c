package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A CMS page that a navigation entry opens.
 */
@Serializable data class Page(
    val id: String,
    val title: String = "",
    val visible: Boolean = true,
)
