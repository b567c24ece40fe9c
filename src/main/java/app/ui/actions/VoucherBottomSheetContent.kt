/*
 * Renders the body of a voucher redemption sheet inside a caller's column: a header with a close
 * icon, a description, the code input, then a primary button and a cancel button. The caller owns
 * all state. voucherState drives loading and errors, and its errorCode picks the primary button's
 * label, test tag and, for a blocked user, whether the button is enabled. Edits and clicks go back
 * through the callbacks.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.AppColorPalette2
import app.util.ClickableSurface
import app.util.CodeInputHandler
import app.util.SearchQuery
import app.util.VoucherActionLinks
import app.util.VoucherButton
import app.util.VoucherCodeInput
import app.util.VoucherTextButton
import app.util.formatRetryDelay
import app.util.rememberScrollState
import app.util.scrollModifier
import tv.app1001.android.R

@Composable
fun ColumnScope.VoucherBottomSheetContent(
    voucherState: ViewState,
    isSubscribeFlow: Boolean,
    codeInputHandler: CodeInputHandler,
    keyboardOptions: SearchQuery,
    onCodeChange: (String) -> Unit,
    voucherCode: String,
    onRedeem: () -> Unit,
    onSubmitEnabledChange: (Boolean) -> Unit,
    retryDelaySeconds: Int,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onContactSupport: () -> Unit,
    isEnabled: Boolean,
    onDismiss: () -> Unit
) {
    // The base modifier adds navigation-bar insets, full width and 16dp horizontal padding before
    // scrollModifier pairs it with the state from rememberScrollState.
    val modifier2 = scrollModifier(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        scrollState = rememberScrollState()
    )
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.redeemVoucher),
                modifier = Modifier,
                color = AppColorPalette2.current.text(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Closing is disabled while a request loads, the same guard the cancel button uses, so
            // neither control dismisses mid-request.
            val isEnabled2 = !voucherState.isLoading
            IconButton(
                onClick = onDismiss,
                enabled = isEnabled2
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(
            text = stringResource(R.string.enterYourVoucherCodeDescription),
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette2.current.text(),
            fontSize = 16.sp
        )
        // The code is not held here: edits go out through onCodeChange, and the caller must pass
        // the new voucherCode back for the 16-character check below to change.
        VoucherCodeInput(
            state = voucherState,
            isSubscribeFlow = isSubscribeFlow,
            modifier = Modifier.fillMaxWidth(),
            codeInputHandler = codeInputHandler,
            keyboardOptions = keyboardOptions,
            onDispatch = ClearCacheEvent,
            onCodeChange = onCodeChange,
            code = voucherCode,
            onRedeem = onRedeem
        )
        ClickableSurface(
            state = voucherState,
            subscriptionManager = null
        )

        // Determine button text based on state
        val errorCode = voucherState.errorCode
        // Any code other than TOO_MANY_ATTEMPTS and USER_BLOCKED, including INVALID_VOUCHER_CODE,
        // gets the redeemAndSubscribe label.
        val buttonText = when (errorCode) {
            "TOO_MANY_ATTEMPTS" -> {
                val delay = retryDelaySeconds
                // Reports whether the formatted retry delay is empty
                val isEmpty = formatRetryDelay(delay).length == 0
                // This runs in the composable body, so it fires again on each recomposition of
                // this branch, and it passes true only once the formatted delay is empty.
                onSubmitEnabledChange.invoke(isEmpty)

                // In the subscribe flow the label stays redeemAndSubscribe, and otherwise it is
                // tryAgainIn followed by the formatted retryDelaySeconds.
                if (isSubscribeFlow) {
                    stringResource(R.string.redeemAndSubscribe)
                } else {
                    "${stringResource(R.string.tryAgainIn)} ${formatRetryDelay(delay)}"
                }
            }
            "USER_BLOCKED" -> {
                stringResource(R.string.contactSupport)
            }
            "INVALID_VOUCHER_CODE" -> {
                stringResource(R.string.redeemAndSubscribe)
            }
            else -> {
                stringResource(R.string.redeemAndSubscribe)
            }
        }

        VoucherActionLinks(
            onRetry = onRetry,
            onCancel = onCancel,
            onContactSupport = onContactSupport,
            subscriptionManager = null
        )

        // Determine if submit should be enabled
        val isSubmitEnabled = voucherCode.length == 16 && isSubscribeFlow || errorCode == "USER_BLOCKED"
        // The tag follows the USER_BLOCKED label, so UI tests can tell the contact-support button
        // from the redeem one.
        val testTag = if (errorCode == "USER_BLOCKED") "voucher_screen_contact_us" else "voucher_screen_redeem_voucher"

        // Since && binds tighter than ||, enabled is (16 characters && subscribe flow) ||
        // USER_BLOCKED. A 16-character code outside the subscribe flow stays disabled, while a
        // blocked user gets an enabled button even with an empty code. DispatchTask builds the
        // click handler from the state and the retry and redeem callbacks.
        VoucherButton(
            text = buttonText,
            onClick = DispatchTask(
                state = voucherState,
                onRetry = onRetry,
                onRedeem = onRedeem
            ),
            modifier = Modifier.fillMaxWidth(),
            enabled = isSubmitEnabled,
            loading = isEnabled,
            testTag = testTag
        )
        // Both cancel and the close icon call onDismiss under the same loading guard.
        VoucherTextButton(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
            testTag = "voucher_screen_cancel_button",
            modifier = Modifier.fillMaxWidth(),
            enabled = !voucherState.isLoading
        )
    }
}
