/*
 * Copies a fixed set of precomputed values into a ScreenState when invoked as an ActionListener,
 * replacing those fields and keeping every other field of the given state. The configuration
 * supplies both the color palette and the special pages. Each other constructor value feeds
 * exactly one state field, many under a different name, so the copy call, not the parameter names,
 * decides where a value lands.
 */
package app.main.actions

import app.main.state.ContentDetails
import app.main.state.ScreenState
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.ui.layout.DisplayMode
import kotlinx.collections.immutable.toImmutableList

class BuildScreenStateFunction(
    val configuration: ApplicationConfiguration,
    val primaryItems: List<ContentMenuItem>,
    val secondaryItems: List<ContentMenuItem>,
    val index: Int,
    val sourceType: LayoutDirectionValue,
    val extras: Map<String, String>,
    val status: ApplicationStatus,
    val selectedItem: ContentDetails?,
    val isPremiumContent: Boolean,
    val isJustInPreSelectedItem: Boolean,
    val dictionaryCode: String,
    val addMetadata: String,
    val isOp3JustInTab: Boolean,
    val isSelectableIspMenuItem: Boolean,
    val userId: String,
    val deviceId: String,
    val ssoCustomName: String
) : ActionListener {
    override fun invoke(state: ScreenState): ScreenState {
        val activeColorPalette = configuration.colorPalette
        val primaryMenuItems = primaryItems.toImmutableList()
        val secondaryMenuItems = secondaryItems.toImmutableList()
        val specialPagesEntries = configuration.specialPagesEntries
        // The Int index is widened to Long for errorBarDisableAfter, so 3 becomes 3L.
        val selectedIndex = index.toLong()
        // The display mode is looked up by the string form of sourceType, so that string has to
        // match a DisplayMode name.
        return state.copy(
            status = status,
            activeColorPalette = activeColorPalette,
            dictionary = extras,
            displayMode = DisplayMode.valueOf(sourceType.toString()),
            selectedContentDetails = selectedItem,
            navigationItems = primaryMenuItems,
            subNavigationItems = secondaryMenuItems,
            isSearchEnabled = isPremiumContent,
            isRecommendationsEnabled = isJustInPreSelectedItem,
            minRequiredVersion = dictionaryCode,
            storeUrl = addMetadata,
            isSideloadDismissible = isOp3JustInTab,
            specialPages = specialPagesEntries,
            blockVpnConnections = isSelectableIspMenuItem,
            errorBarDisableAfter = selectedIndex,
            minRequiredVersionTv = userId,
            storeUrlTv = deviceId,
            headerLogoUrl = ssoCustomName
        )
    }
}
