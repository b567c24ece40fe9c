/*
 * Lays out the grace-period sheet's body. It shows a title naming the ISP and a message chosen by
 * the status. Below them come a full-width renew button and text buttons to redeem a voucher or
 * put the renewal off, each of which calls its callback and drops the result.
 */
package graceperiod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.isp.GracePeriodStatus
import joins.callComposable
import tv.app1001.android.R

/**
 * The grace-period sheet's body: [ispName]'s subscription, its [expiryTime] and what [status]
 * leaves of it (the renewal alert before the end, the [remainingDaysLeft] to renew after it), with
 * renew, redeem a voucher and later. [close] is the sheet's own close.
 */
fun GracePeriodSheet(
    status: GracePeriodStatus,
    close: () -> Unit,
    onRenew: () -> Any?,
    onRedeemVoucher: () -> Any?,
    onLater: () -> Any?,
    ispName: String,
    expiryTime: String,
    remainingDaysLeft: Int,
    composer: Composer,
    changed: Int,
) {
    callComposable(composer) {
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.gracePeriodTitle, ispName))
            // Each status orders its string arguments differently. Before expiration gets the days
            // left, then the expiry time. An active grace period gets the expiry time, then the
            // days left. An expired one gets only the expiry time.
            Text(
                when (status) {
                    is GracePeriodStatus.BeforeExpiration -> stringResource(R.string.gracePeriodEndsSoon, remainingDaysLeft, expiryTime)
                    is GracePeriodStatus.ActiveGracePeriod -> stringResource(R.string.gracePeriodActive, expiryTime, remainingDaysLeft)
                    is GracePeriodStatus.ExpiredGracePeriod -> stringResource(R.string.gracePeriodMessage, expiryTime)
                }
            )
            // The callbacks return Any?, so each is wrapped in a lambda to fit onClick's Unit
            // function type.
            Button(onClick = { onRenew() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.renew)) }
            TextButton(onClick = { onRedeemVoucher() }) { Text(stringResource(R.string.redeemVoucher)) }
            TextButton(onClick = { onLater() }) { Text(stringResource(R.string.later)) }
        }
    }
}
