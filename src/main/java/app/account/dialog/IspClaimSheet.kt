package app.account.dialog

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.main.actions.UiEvent
import app.subscription.packageNameId
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.StateFlow

/**
 * The ISP claim sheet over the main screen while the view model shows it: an eligible subscriber
 * claims the ISP's package; another is sent to the ISP's page or asked again later. [onEvent] is
 * the main view model's event function. The sheet is the host of the first-commit ClaimingModalContent,
 * which no first-commit file hosts.
 */
@Composable
fun IspClaimSheet(ispSubscriptionFlow: StateFlow<*>, onEvent: (UiEvent) -> Unit) {
    val state by ispSubscriptionFlow.collectAsState()
    val isp = state as? IspSubscriptionState ?: return
    if (!isp.showIspSubscriptionSheet) return
    val context = LocalContext.current
    val packageName = isp.packageType.toIntOrNull()?.let { stringResource(packageNameId(it)) }.orEmpty()
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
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
            remindMeLaterAction = { onEvent(UiEvent.RemindIspLater) },
            dismissAction = {
                onEvent(UiEvent.SupercellExitClicked)
                onEvent(UiEvent.DismissIspSubscription)
            },
        )
        // A refused claim's reason, as the backend gives it.
        if (isp.isError && isp.errorMessage.isNotEmpty()) {
            Text(isp.errorMessage, Modifier.fillMaxWidth().padding(horizontal = 24.dp).testTag("isp_claim_error"), color = AppColors.text)
        }
    }
}
