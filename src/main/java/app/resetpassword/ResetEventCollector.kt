package app.resetpassword

import app.asset.ui.ActionEmitter
import app1001.ui.screen.BaseViewModel

/**
 * Collects the view model's events and forwards them to the provided callback.
 *
 * @param onEvent Callback invoked for each collected event.
 */
suspend fun ResetEventCollector(
    viewModel: BaseViewModel,
    onEvent: () -> Unit,
) {
    // Suspends until the events flow completes or the calling coroutine is cancelled.
    viewModel.events
        .collect(collector = ActionEmitter(onEvent, 0))
}
