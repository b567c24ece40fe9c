package app.main.actions

import app.main.state.ContentDetails
import app.main.state.ScreenState
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus

/**
 * Reducer that overwrites the listed screen-state fields from configuration, menus and session
 * values, keeping every other field.
 */
class BuildScreenStateFunction(
    val configuration: ApplicationConfiguration,
    val primaryItems: ArrayList<ContentMenuItem>,
    val secondaryItems: ArrayList<ContentMenuItem>,
    val index: Int,
    val sourceType: LayoutDirectionValue,
    val extras: Map<MetricsViewEvent, String>,
    val status: ApplicationStatus,
    val selectedItem: ContentDetails,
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
        // Both menu lists are converted to immutable lists before they enter the state.
        val primaryMenuItems = primaryItems.toImmutableList()
        val secondaryMenuItems = secondaryItems.toImmutableList()
        // Colour palette and special pages always come from the configuration, not the current
        // state.
        val specialPagesEntries = configuration.specialPagesEntries
        // Widened to Long for selectedMenuItemIndex, so an index of 3 becomes 3L.
        val selectedIndex = index.toLong()
        return state.copy(
            appState = status,
            activeColorPalette = activeColorPalette,
            extrasHolder = ExtrasHolder(LayoutDirectionValue.valueOf(sourceType.toString()), extras),
            selectedContentDetails = selectedItem,
            primaryMenuItems = secondaryMenuItems,
            secondaryMenuItems = primaryMenuItems,
            isPremiumContent = isPremiumContent,
            isJustInPreSelectedItem = isJustInPreSelectedItem,
            dictionaryCode = dictionaryCode,
            addMetadata = addMetadata,
            isOp3JustInTab = isOp3JustInTab,
            specialPages = specialPagesEntries,
            isSelectableIspMenuItem = isSelectableIspMenuItem,
            selectedMenuItemIndex = selectedIndex,
            userId = userId,
            deviceId = deviceId,
            ssoCustomName = ssoCustomName
        )
    }
}
