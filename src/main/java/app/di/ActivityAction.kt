package app.di

import app.main.actions.UiEvent
import mobile.app.Mobile1001Activity

/**
 * No-argument callback on the activity; kind picks the body. Kind 2 is the init-error screen's
 * retry and the force-update dialog's action: the view model loads the configuration again, so
 * the status, and with it the startup routing and the version check, start anew.
 */
class ActivityAction(
    private val activity: Mobile1001Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.viewModel.onEvent(UiEvent.RetryConnection)
            else -> Unit
        }
    }
}
