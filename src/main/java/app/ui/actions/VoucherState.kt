package app.ui.actions

/** What the voucher sheet tells VoucherViewModel: the code typed, or redeem it. */
interface VoucherAction

/**
 * The voucher sheet's state: the code typed, a redemption in progress, the backend's error code for
 * the last one (INVALID_VOUCHER_CODE, VOUCHER_ALREADY_USED, ...), whether it activated a package, and the
 * redemptions tried (their count and codes).
 */
data class ViewState(
    val code: String = "",
    val isLoading: Boolean = false,
    val errorCode: String? = null,
    val isRedeemed: Boolean = false,
    val attemptCount: Int = 0,
    val attemptedCodes: List<String> = emptyList(),
)

/** The voucher screen's view state, as its route reads it. */
typealias VoucherViewState = ViewState

/**
 * The code field's dispatch, as the sheet hands it (the field keeps no search cache, so it is a marker), and the
 * analytics events of NotificationAction's two cases, logged as a notification is shown ("notification_shown", with
 * which of the two).
 */
object ClearCacheEvent {
    val PRIMARY: (Any?) -> Any? = { shown("primary", it) }
    val SECONDARY: (Any?) -> Any? = { shown("secondary", it) }

    private fun shown(kind: String, builder: Any?) {
        val event = builder as analytics.EventBuilder
        event.name = "notification_shown"
        event.put("kind", kind)
    }
}
