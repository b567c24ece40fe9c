package app.ui.voucher

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.actions.ActivateVoucher
import app.ui.actions.OnVoucherCodeChanged
import app.ui.actions.VoucherAction
import app.ui.actions.VoucherBottomSheetContent
import app.ui.actions.ViewState
import app.ui.messages.MessageController
import app.ui.voucher.deps.VoucherDependencies
import joins.callComposable

/**
 * The voucher screen in compiled form: the first-commit voucher sheet's body over the view model's state, in the
 * subscribe flow; the code typed and the redeem go to the view model ([onEvent]); cancel runs [onClose] and contact
 * support [onContactSupport].
 */
object VoucherScreenCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun voucherScreen(
        state: ViewState,
        onEvent: (VoucherAction) -> Unit,
        messages: MessageController,
        onClose: () -> Unit,
        onContactSupport: () -> Unit,
        dependencies: VoucherDependencies,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        Column {
            VoucherBottomSheetContent(
                state, true, dependencies.codeInputHandler, dependencies.keyboardOptions,
                { onEvent(OnVoucherCodeChanged(TextFieldValue(it))) }, state.code,
                { onEvent(ActivateVoucher(state.code)) }, {}, 0, {}, onClose, onContactSupport, state.isLoading, onClose,
            )
        }
    }
}

typealias VoucherScreenKt = VoucherScreenCalls
