package graceperiod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.dialog.SheetActionLambda
import app1001.common.domain.model.isp.GracePeriodStatus
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object GracePeriodDialogs {
    /**
     * The ISP subscription's grace-period sheet: [ispName]'s subscription, its [expiryTime] and what
     * [status] leaves of it (the renewal alert before the end, the days left to renew after it).
     * Renew, redeem a voucher, or put it off; each then hides the sheet and dismisses the alert.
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
                    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.gracePeriodTitle, ispName))
                        Text(
                            when (status) {
                                is GracePeriodStatus.BeforeExpiration ->
                                    stringResource(R.string.gracePeriodEndsSoon, status.remainingDaysLeft, expiryTime)
                                is GracePeriodStatus.ActiveGracePeriod ->
                                    stringResource(R.string.gracePeriodActive, expiryTime, status.remainingDaysLeft)
                                is GracePeriodStatus.ExpiredGracePeriod -> stringResource(R.string.gracePeriodMessage, expiryTime)
                            }
                        )
                        Button(onClick = { SheetActionLambda(onRenew, scope, sheetState, onDismiss, 0)() }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.renew))
                        }
                        TextButton(onClick = { SheetActionLambda(onRedeemVoucher, scope, sheetState, onDismiss, 1)() }) {
                            Text(stringResource(R.string.redeemVoucher))
                        }
                        TextButton(onClick = { SheetActionLambda(onLater, scope, sheetState, onDismiss, 2)() }) {
                            Text(stringResource(R.string.later))
                        }
                    }
                }
            }
        }
    }
}
