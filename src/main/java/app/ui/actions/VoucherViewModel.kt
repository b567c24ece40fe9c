package app.ui.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.MiddlewareApi
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model ServiceProvider builds in case 23: a voucher code is redeemed on the middleware,
 * which activates the voucher's package for the signed-in user or names why it cannot.
 */
class VoucherViewModel(
    val remoteAction: RemoteAction,
    val remoteQuery: RemoteQuery,
) : ViewModel() {
    val state = MutableStateFlow(ViewState())

    /** The sheet's events: a redemption that activated its package (TrackCollectJob runs its caller's step on it). */
    val events = MutableSharedFlow<VoucherCompletedEvent>()

    /** The state the voucher screen shows. */
    fun viewState() = state

    /** The voucher screen's events. */
    fun processEvent(action: VoucherAction) = onAction(action)

    fun onAction(action: VoucherAction) {
        when (action) {
            is OnVoucherCodeChanged -> state.update { it.copy(code = action.textFieldValue.text, errorCode = null, isRedeemed = false) }
            is ActivateVoucher -> redeem(action.voucher)
        }
    }

    private fun redeem(code: String) {
        state.update { it.copy(isLoading = true, errorCode = null, attemptCount = it.attemptCount + 1, attemptedCodes = it.attemptedCodes + code) }
        viewModelScope.launch {
            val result = (remoteAction.client.middlewareDataSource as MiddlewareApi).redeemVoucher(code)
            state.update { it.copy(isLoading = false, isRedeemed = result.isSuccess, errorCode = result.exceptionOrNull()?.message) }
            if (result.isSuccess) events.emit(VoucherCompletedEvent)
        }
    }
}

/** A voucher was redeemed and its package activated. */
data object VoucherCompletedEvent
