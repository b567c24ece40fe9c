package app.wrappers

import androidx.compose.runtime.Composer
import app1001.ui.navigation.NavigationItem
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow
import logout.LogoutState
import menu.MenuItem
import settings.SettingsEvent

/**
 * MoreScreen in compiled form, under the name its callers give it (settingsScreen, on MoreScreen.kt's facade): the
 * settings view model's event function signs out (its Logout), and the navigation entries become MoreScreen's menu
 * items (their title, icon, page and route).
 */
object MoreScreenCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun settingsScreen(
        processEvent: (Any?) -> Unit,
        state: LogoutState,
        items: ArrayList<*>,
        onMenuItem: (Any?) -> Unit,
        authStateFlow: StateFlow<*>,
        onFamilyModeClick: () -> Unit,
        safeModeFlow: StateFlow<*>,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        val menuItems = items.mapTo(ArrayList()) {
            if (it is NavigationItem) MenuItem(it.title, it.icon, it.page, route = it.route) else it as MenuItem
        }
        MoreScreen(
            { processEvent(SettingsEvent.Logout) }, state, menuItems, onMenuItem, authStateFlow as StateFlow<app1001.common.domain.model.AuthState>,
            onFamilyModeClick, safeModeFlow as StateFlow<app1001.common.domain.model.safeMode.SafeModeActivationState>,
        )
    }
}

/** MoreScreen.kt's facade, as compiled callers name it. */
typealias MoreScreenKt = MoreScreenCalls
