package graceperiod

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.isp.GracePeriodStatus
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object GracePeriodDialogs {
    /**
     * The ISP subscription's grace-period alert: [ispName]'s subscription and its [expiryTime].
     * Renew, redeem a voucher, or put it off; closing the dialog dismisses the alert.
     */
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
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = {
                        Column {
                            TextButton(onClick = onRenew) { Text(stringResource(R.string.renew)) }
                            TextButton(onClick = onRedeemVoucher) { Text(stringResource(R.string.redeemVoucher)) }
                        }
                    },
                    dismissButton = { TextButton(onClick = onLater) { Text(stringResource(R.string.later)) } },
                    title = { Text(stringResource(R.string.gracePeriodTitle, ispName)) },
                    text = { Text(stringResource(R.string.gracePeriodMessage, expiryTime)) },
                )
            }
        }
    }
}
