package ui

import androidx.compose.runtime.Composer
import app.ui.actions.VoucherAction
import app.ui.actions.VoucherViewState
import app.ui.messages.MessageController
import app.ui.voucher.VoucherScreenCalls
import app.ui.voucher.deps.VoucherDependencies

/**
 * The voucher screen as ComposeSheetLambda's voucher kind calls it: the built voucher screen (VoucherScreenCalls) over
 * the view model's state; the code and the redeem go to [onEvent], closing runs [onBack]. The screen shows no legal
 * links, so [onTerms] and [onPrivacy] are held only; [onCounter] is the subscribe flow's counter, which nothing shows.
 */
object VoucherScreens {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun VoucherScreen(
        state: VoucherViewState,
        onEvent: (Any?) -> Any?,
        onBack: () -> Unit,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit,
        onCounter: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = VoucherScreenCalls.voucherScreen(
        state, { action: VoucherAction -> onEvent(action) }, MessageController(), onBack, {}, VoucherDependencies(), composer, changed,
    )

    /** collectAsState of the view model's state flow, in compiled form. */
    @JvmStatic
    fun collectState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer) =
        compose.lifecycle.FlowStateKt.collectAsState(flow, composer)
}
