package actions

import androidx.navigation.NavGraphBuilder
import app.main.actions.UiEvent
import app.navigation.NavigationStateHolder
import app.navigation.send
import app.ui.actions.SettingsActions
import navigator.AppNavigator
import session.SessionState
import state.FlagState

/** Opens another navigation item's page as the bottom bar does. */
class GraphAction(private val builder: NavGraphBuilder, private val navigator: AppNavigator) : (String) -> Unit {
    override fun invoke(route: String) = navigator.navigate(route, true)
}

/**
 * The profile's and the settings' account entry: the account settings for a signed-in user (the
 * flag), sign-in otherwise; and the settings page's sign-out, which the view model's session ends.
 */
class SessionFlagAction(
    private val sessionState: SessionState,
    private val kind: Int,
    private val navigator: NavigationStateHolder,
    private val flags: FlagState,
) : SettingsActions {
    override fun invoke() = navigator.push(if (flags.value) "account_settings_route" else "sign-in_destination")

    override fun logout() = sessionState.send(UiEvent.Logout)
}
