package ui

import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.ui.layout.DisplayMode
import app1001.ui.navigation.NavigationItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The main shell as the applied configuration leaves it: status, navigation, direction,
 * dictionary and the values of the update, sideload and VPN checks.
 */
data class ScreenState(
    val activeColorPalette: String,
    val status: ApplicationStatus,
    val dictionary: Map<String, String>,
    val displayMode: DisplayMode,
    // The page opened first; null while there are no navigation items.
    val selectedContentDetails: NavigationItem?,
    val navigationItems: ImmutableList<NavigationItem>,
    val subNavigationItems: ImmutableList<NavigationItem>,
    // Navigation items shown behind the bottom bar's "more" entry.
    val moreItems: ImmutableList<NavigationItem>,
    val isSearchEnabled: Boolean,
    val isRecommendationsEnabled: Boolean,
    val minRequiredVersion: String,
    val storeUrl: String,
    val isSideloadDismissible: Boolean,
    val specialPages: SpecialPagesEntries,
    val blockVpnConnections: Boolean,
    // Seconds after which the VPN error bar goes away.
    val errorBarDisableAfter: Long,
    val isIspSubscription: Boolean,
    val minRequiredVersionTv: String,
    val storeUrlTv: String,
    val headerLogoUrl: String,
    // The language of the user's preferences.
    val localeCode: String = "",
) {
    fun withLocaleCode(localeCode: String) = copy(localeCode = localeCode)
}
