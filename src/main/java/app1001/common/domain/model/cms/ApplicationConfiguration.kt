package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The application configuration from the CMS: the menus, the start page and the special pages.
 */
@Serializable data class ApplicationConfiguration(
    val startingPageLoggedInId: String = "",
    val topNavigationRoutes: List<TopNavigationMenu> = emptyList(),
    val subNavigationRoutes: List<SubNavigationRoute> = emptyList(),
    val specialPagesEntries: SpecialPagesEntries = SpecialPagesEntries(),
    val colorPalette: String = "",
) {
    companion object {
        // No menus: a configuration that was never loaded.
        val EMPTY = ApplicationConfiguration()
    }
}
