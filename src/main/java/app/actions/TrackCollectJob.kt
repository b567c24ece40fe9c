package app.actions

import app.navigation.SubscriptionFlowAction
import app.ui.actions.VoucherViewModel

/**
 * Collects the view model's event flow and runs the callback
 * whenever the completion event arrives.
 */
internal suspend fun trackCollectJob(viewModel: VoucherViewModel, attemptCompleted: SubscriptionFlowAction) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.events.collect(TrackCollector(attemptCompleted, 0))
}
