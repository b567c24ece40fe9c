package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * An entry of the configured main menu.
 */
@Serializable data class TopNavigationMenu(
    val name: String,
    val image: String,
    val page: Page,
    val premium: Boolean = false,
)
