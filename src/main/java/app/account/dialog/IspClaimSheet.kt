package app.account.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.StateFlow

/**
 * Under the ISP claim sheet (the first-commit scaffold body's IspSubscriptionDialog, which takes no
 * error): a refused claim's reason, as the backend gives it. No first-commit file shows it.
 */
@Composable
fun IspClaimError(ispSubscriptionFlow: StateFlow<*>) {
    val state by ispSubscriptionFlow.collectAsState()
    val isp = state as? IspSubscriptionState ?: return
    if (!isp.showIspSubscriptionSheet || !isp.isError || isp.errorMessage.isEmpty()) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Text(isp.errorMessage, Modifier.fillMaxWidth().padding(24.dp).testTag("isp_claim_error"), color = AppColors.text)
    }
}
