package handlers

import app.settings.SettingsViewModel
import app.ui.actions.SettingsActions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import settings.SettingsEvent

/**
 * The settings page's effect: each event its view model hands on runs the page's action for it (a sign-out: the
 * session's log out), and the view model hears it is done.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsEffect(viewModel: SettingsViewModel, actions: SettingsActions, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.events.collect {
        when (it) {
            SettingsEvent.Logout -> actions.logout()
        }
        viewModel.onHandled(it)
    }
}

/** A settings entry's tap (kind 0): the menu handler opens the entry's route. */
@Suppress("UNUSED_PARAMETER")
class SettingsItemLambda(private val menuHandler: menuactions.MenuActionHandler, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        menuHandler((item as menu.MenuItem).route)
    }
}
