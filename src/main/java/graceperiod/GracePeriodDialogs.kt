package graceperiod

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import app.account.dialog.ContentLambda
import app.account.dialog.ActivationSheetContent
import app1001.common.domain.model.isp.GracePeriodStatus
import callbacks.Action
import joins.restartGroup

object GracePeriodDialogs {
    /** The grace-period sheet while [show] and there is a [status] (see [ActivationScreen]). */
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
        if (status != null) ActivationScreen(show, status, ispName, expiryTime, onDismiss, onRenew, onRedeemVoucher, onLater, composer, changed)
    }
}

/**
 * The ISP subscription's grace-period sheet: the first-commit ContentLambda's kind 0 (the sheet, whose
 * dismiss hides it first) over ActivationSheetBuilder's grace-period body: renew, redeem a voucher, or put it off; each then hides the sheet and
 * dismisses the alert. A composable in compiled form: when what it read changes, its restart
 * lambda (the first-commit ActivationSheetContent, kind 0) composes it again.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun ActivationScreen(
    visible: Boolean,
    status: GracePeriodStatus,
    ispName: String,
    expiryTime: String,
    onDismiss: () -> Unit,
    onRenew: () -> Unit,
    onRedeemVoucher: () -> Unit,
    onLater: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restart = ActivationSheetContent(visible, status, ispName, expiryTime, onDismiss, onRenew, onRedeemVoucher, onLater, changed, 0)
    restartGroup(composer, -1786454238, { again, _ -> restart.invoke(again, 0) }) {
        if (visible) {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState()
            ContentLambda(scope, sheetState, status, ispName, expiryTime, onDismiss, onRenew, onRedeemVoucher, onLater).invoke()
        }
    }
}
