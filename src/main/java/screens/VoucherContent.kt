package screens


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** The voucher in compiled form. */
object VoucherContents {
    /** The voucher's state: its code, and its error once a redemption failed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun VoucherContent(state: app.ui.actions.ViewState, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        callComposable(composer) {
            androidx.compose.foundation.layout.Column(modifier) {
                androidx.compose.material.Text(state.code)
                state.errorCode?.let { androidx.compose.material.Text(it) }
            }
        }
}

typealias VoucherContentKt = VoucherContents
