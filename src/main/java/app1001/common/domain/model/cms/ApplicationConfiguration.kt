package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The application configuration from the CMS: the player account, the menus, the start page, the
 * special pages and the playback timings. startingPageLoggedInId is the landing page's entry.
 */
@Serializable data class ApplicationConfiguration(
    val playerAccountId: String = "",
    val playerPolicyKey: String = "",
    val mappings: Map<String, String> = emptyMap(),
    val specialPages: List<Page> = emptyList(),
    val startingPageLoggedInId: String = "",
    val topNavigationRoutes: List<TopNavigationMenu> = emptyList(),
    val subNavigationRoutes: List<SubNavigationRoute> = emptyList(),
    val googleImaCustomVast: String = "",
    val continueWatchingBaseUrl: String = "",
    val specialPagesEntries: SpecialPagesEntries = SpecialPagesEntries(),
    val skipIntroTimeDelayToShow: Int = 0,
    val skipIntroDisplayInterval: Int = 0,
    val skipNextCountdownTimer: Int = 0,
    val skipNextTimeDelayToShow: Int = 0,
    val cuePointsFallback: Boolean = false,
    val colorPalette: String = "",
) {
    companion object {
        // No menus: a configuration that was never loaded.
        val EMPTY = ApplicationConfiguration()
    }
}
