package activation

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.telecoms.TelecomsActivationState
import joins.callComposable
import tv.app1001.android.R

// The telecom activation sheet's steps, as the first-commit ActivationSheetBuilder shows them.
// [close] is the sheet's own close: it hides the sheet, then closes the activation.

/** The offer for the phone number: [onSubmit] sends it a code. */
fun ConfirmStep(state: TelecomsActivationState, onSubmit: () -> Unit, close: () -> Unit, composer: Composer, changed: Int) {
    callComposable(composer) {
        Text(stringResource(R.string.telecomOffer, state.phoneNumberLastDigits))
        Button(onClick = onSubmit, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            if (state.isLoading) CircularProgressIndicator() else Text(stringResource(R.string.sendCode))
        }
    }
}

/** The code sent: [onInput] gets it as typed, [onVerify] checks it, [onResend] sends another once the countdown ran out. */
fun InProgressStep(
    state: TelecomsActivationState,
    onInput: (String) -> Unit,
    onVerify: () -> Unit,
    onResend: () -> Unit,
    close: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    callComposable(composer) {
        Text(stringResource(R.string.codeSentTo, state.phoneNumberLastDigits))
        OutlinedTextField(
            value = state.otpCode,
            onValueChange = { if (it.length <= state.otpLength) onInput(it) },
            label = { Text(stringResource(R.string.verificationCode)) },
            isError = state.hasError,
            modifier = Modifier.fillMaxWidth().testTag("telecom_otp_input"),
        )
        Button(onClick = onVerify, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            if (state.isLoading) CircularProgressIndicator() else Text(stringResource(R.string.verify))
        }
        TextButton(onClick = onResend, enabled = state.timerValue == 0, modifier = Modifier.fillMaxWidth()) {
            Text(
                if (state.timerValue == 0) stringResource(R.string.resendCode)
                else stringResource(R.string.resendCodeIn, state.timerValue)
            )
        }
    }
}

/** The package is active; closing the sheet loads it. [onBack] (another number) is not offered here. */
fun CompletedStep(state: TelecomsActivationState, onBack: () -> Unit, close: () -> Unit, composer: Composer, changed: Int) {
    callComposable(composer) {
        Text(stringResource(R.string.telecomActivated))
        Button(onClick = close, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.close)) }
    }
}
