package app.isp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.dialog.ClaimingModalContent
import app.subscription.packageNameId

/**
 * The ISP claim sheet over the main screen while [show]: the first-commit ClaimingModalContent, with
 * the package's name for the ISP's package code.
 */
@Composable
fun IspSubscriptionDialog(
    show: Boolean,
    ispName: String,
    onRemindLater: () -> Unit,
    onDismiss: () -> Unit,
    onClaim: () -> Unit,
    isEligible: Boolean,
    packageCode: String,
) {
    if (!show) return
    val packageName = packageCode.toIntOrNull()?.let { stringResource(packageNameId(it)) }.orEmpty()
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        ClaimingModalContent(isEligible, packageName, ispName, onClaim, onRemindLater, onDismiss)
    }
}
