package app.ui.actions

/** What the voucher sheet tells VoucherViewModel: the code typed, or redeem it. */
interface VoucherAction

/**
 * The voucher sheet's state: the code typed, a redemption in progress, the backend's error code for
 * the last one (INVALID_VOUCHER_CODE, VOUCHER_ALREADY_USED, ...) and whether it activated a package.
 */
data class ViewState(
    val code: String = "",
    val isLoading: Boolean = false,
    val errorCode: String? = null,
    val isRedeemed: Boolean = false,
)

/**
 * The redeem button's click: a blocked user retries (contacts support), any other redeems. The one
 * name callers use of the merged app/ui/actions/DispatchTask.kt (its kind 0), which stays out.
 */
class DispatchTask(val state: ViewState, val onRetry: () -> Unit, val onRedeem: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (state.errorCode == "USER_BLOCKED") onRetry() else onRedeem()
    }
}

/** The code field's dispatch, as the sheet hands it: the field keeps no search cache, so it is a marker. */
object ClearCacheEvent
