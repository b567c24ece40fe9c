package graceperiod

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.account.dialog.ActivationSheetBuilder
import app1001.common.domain.model.isp.GracePeriodStatus
import callbacks.Action
import joins.callComposable

object GracePeriodDialogs {
    /**
     * The ISP subscription's grace-period sheet, with the first-commit ActivationSheetBuilder's
     * grace-period body: renew, redeem a voucher, or put it off; each then hides the sheet and
     * dismisses the alert.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun gracePeriodDialog(
        show: Boolean,
        status: GracePeriodStatus?,
        ispName: String,
        expiryTime: String,
        onDismiss: Action,
        onRenew: Action,
        onRedeemVoucher: Action,
        onLater: Action,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (show && status != null) {
                val scope = rememberCoroutineScope()
                val sheetState = rememberModalBottomSheetState()
                ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                    ActivationSheetBuilder(scope, sheetState, status, ispName, expiryTime, onDismiss, onRenew, onRedeemVoucher, onLater)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
