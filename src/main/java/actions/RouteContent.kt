package actions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.main.actions.UiEvent
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.SessionAction
import app.navigation.send
import app.navigation.textArgument
import app.wrappers.MoreScreen
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.StateFlow
import logout.LogoutState

import app1001.common.domain.model.Asset
import catalog.CategoryScreen

/**
 * The content of the app settings route (kind 5: the settings item, push, the auth state, the
 * settings actions, the safe-mode state) and of a container's "view all" page (kind 1: the user's
 * subscription type, the page, back, the play request, the graph's navigator, open an asset). The app
 * settings are the first-commit MoreScreen; its family switch asks the main view model to turn
 * family mode on or off.
 */
class RouteContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        when (kind) {
            5 -> {
                val push = second as (String) -> Unit
                val sessionState = (fourth as SessionAction).sessionState
                val safeModeFlow = fifth as StateFlow<SafeModeActivationState>
                MoreScreen(
                    onLogoutClick = { sessionState.send(UiEvent.Logout) },
                    logoutState = LogoutState(),
                    menuItems = ArrayList(),
                    onNavItemClick = { push(it.route) },
                    authStateFlow = third as StateFlow<AuthState>,
                    onFamilyModeClick = {
                        sessionState.send(if (safeModeFlow.value.activateSafeMode) UiEvent.ExitFamilyMode else UiEvent.ConfirmFamilyMode)
                    },
                    safeModeActivationStateFlow = safeModeFlow,
                )
            }
            else -> CategoryScreen(entry.textArgument("title"), "", entry.textArgument("containerId"), third as () -> Unit, sixth as (Asset) -> Unit)
        }
    }
}
