package app.actions

import app.navigation.SubscriptionFlowAction
import app.ui.actions.VoucherViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The voucher screen's effect in compiled form (its coroutine body, constructed with the view model, the
 * completion's action and no continuation): runs [trackCollectJob].
 */
class TrackCollectJob(
    private val viewModel: VoucherViewModel,
    private val attemptCompleted: SubscriptionFlowAction,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = trackCollectJob(viewModel, attemptCompleted)
}
