package app.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.actions.ViewState
import tv.app1001.android.R

// The voucher sheet's parts (app.ui.actions VoucherBottomSheetContent), under the names it uses.

/** How the code field takes its input: upper case, as voucher codes are printed. */
class CodeInputHandler {
    fun normalize(text: String): String = text.uppercase()
}

/** The code field's keyboard: done redeems. */
class SearchQuery(val options: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done))

@Composable
fun rememberScrollState(): ScrollState = androidx.compose.foundation.rememberScrollState()

fun scrollModifier(modifier: Modifier, scrollState: ScrollState): Modifier = modifier.verticalScroll(scrollState)

/** The wait before another try, as m:ss; empty once it is over. */
fun formatRetryDelay(seconds: Int): String = if (seconds <= 0) "" else "%d:%02d".format(seconds / 60, seconds % 60)

/** The code field; its keyboard's done key redeems the code. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun VoucherCodeInput(
    state: ViewState,
    isSubscribeFlow: Boolean,
    modifier: Modifier,
    codeInputHandler: CodeInputHandler,
    keyboardOptions: SearchQuery,
    onDispatch: Any,
    onCodeChange: (String) -> Unit,
    code: String,
    onRedeem: () -> Unit,
) {
    OutlinedTextField(
        value = code,
        onValueChange = { onCodeChange(codeInputHandler.normalize(it)) },
        modifier = modifier.testTag("voucher_screen_code_input"),
        enabled = !state.isLoading,
        isError = state.errorCode != null,
        singleLine = true,
        keyboardOptions = keyboardOptions.options,
        keyboardActions = KeyboardActions(onDone = { onRedeem() }),
    )
}

/** What the last redemption gave: the package activated, or the code's error. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ClickableSurface(state: ViewState, subscriptionManager: Any?) {
    when {
        state.isRedeemed -> Text(stringResource(R.string.voucherRedeemed))
        state.errorCode == "EMPTY_VOUCHER_CODE" -> Text(stringResource(R.string.voucherEmpty), color = MaterialTheme.colorScheme.error)
        state.errorCode == "VOUCHER_ALREADY_USED" -> Text(stringResource(R.string.voucherUsed), color = MaterialTheme.colorScheme.error)
        state.errorCode != null -> Text(stringResource(R.string.voucherInvalid), color = MaterialTheme.colorScheme.error)
    }
}

/** The sheet's links for a blocked user; the backend blocks no voucher user, so none is shown. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun VoucherActionLinks(onRetry: () -> Unit, onCancel: () -> Unit, onContactSupport: () -> Unit, subscriptionManager: Any?) {
}

@Composable
fun VoucherButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, loading: Boolean, testTag: String) {
    Button(onClick = onClick, enabled = enabled && !loading, modifier = modifier.testTag(testTag)) {
        if (loading) CircularProgressIndicator() else Text(text)
    }
}

@Composable
fun VoucherTextButton(text: String, onClick: () -> Unit, testTag: String, modifier: Modifier, enabled: Boolean) {
    TextButton(onClick = onClick, enabled = enabled, modifier = modifier.testTag(testTag)) { Text(text) }
}
