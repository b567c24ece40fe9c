package app.account.dialog

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.main.actions.UiEvent
import app.subscription.packageNameId
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.StateFlow

/**
 * The ISP claim sheet over the main screen while the view model shows it: an eligible subscriber
 * claims the ISP's package; another is sent to the ISP's page or asked again later. [onEvent] is
 * the main view model's event function.
 */
@Composable
fun IspClaimSheet(ispSubscriptionFlow: StateFlow<*>, onEvent: (UiEvent) -> Unit) {
    val state by ispSubscriptionFlow.collectAsState()
    val isp = state as? IspSubscriptionState ?: return
    if (!isp.showIspSubscriptionSheet) return
    val context = LocalContext.current
    val packageName = isp.packageType.toIntOrNull()?.let { stringResource(packageNameId(it)) }.orEmpty()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ClaimingModalContent(
            isEligible = isp.isEligibleIspPremium,
            packageCode = packageName,
            ispName = isp.ispName,
            claimNowAction = {
                if (isp.isEligibleIspPremium) {
                    onEvent(UiEvent.ClaimIspSubscription)
                } else {
                    onEvent(UiEvent.GoToSupercellApp)
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(isp.redirectionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    onEvent(UiEvent.DismissIspSubscription)
                }
            },
            remindMeLaterAction = { onEvent(UiEvent.DismissIspSubscription) },
            dismissAction = {
                onEvent(UiEvent.SupercellExitClicked)
                onEvent(UiEvent.DismissIspSubscription)
            },
        )
    }
}
