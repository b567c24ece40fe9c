package handlers

import app.main.actions.UiEvent
import auth.SignInRoutes
import navigator.AppNavigator
import session.SessionState
import state.FlagState
import state.IndexState

/**
 * Sign-in is done (the asset id, proceed to subscription, back to content details): the view model
 * syncs the user and the sign-in screens go; a sign-in a subscribe asked for goes on to the
 * subscription of the asset, otherwise the page it was opened from (the content's details) shows again.
 */
class SignInAction(
    private val sessionState: SessionState,
    private val navigator: AppNavigator,
    private val counter: IndexState,
    private val flags: FlagState,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(assetId: Any?, proceedToSubscription: Any?, backToContentDetails: Any?) {
        (sessionState as (UiEvent) -> Any?).invoke(UiEvent.SyncUserState)
        navigator.navController.popBackStack(SignInRoutes.route, inclusive = true)
        if (proceedToSubscription == true) navigator.push("subscription?assetId={assetId}".replace("{assetId}", assetId as String))
    }
}
