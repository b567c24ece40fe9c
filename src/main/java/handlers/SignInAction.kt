package handlers

import app.main.actions.UiEvent
import navigator.AppNavigator
import session.SessionState
import state.FlagState
import state.IndexState

/** Sign-in is done: the view model syncs the user, and the screen it was opened from shows again. */
class SignInAction(
    private val sessionState: SessionState,
    private val navigator: AppNavigator,
    private val counter: IndexState,
    private val flags: FlagState,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sessionState as (UiEvent) -> Any?).invoke(UiEvent.SyncUserState)
        navigator.pop()
    }
}
