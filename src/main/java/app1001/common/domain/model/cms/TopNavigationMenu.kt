package app1001.common.domain.model.cms

/**
 * An entry of the configured main menu.
 */
data class TopNavigationMenu(
    val name: String,
    val image: String,
    val page: Page,
    val premium: Boolean = false,
)
