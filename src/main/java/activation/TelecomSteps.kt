package activation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.account.dialog.ActivationContent
import app.account.dialog.CtaButtonContent
import app1001.common.domain.model.telecoms.TelecomsActivationState
import joins.callComposable
import tv.app1001.android.R

// The telecom activation sheet's steps, as the first-commit ActivationSheetBuilder shows them; their bodies
// are the first-commit ActivationContent (the number's offer, the code's check) and CtaButtonContent.
// [close] is the sheet's own close: it hides the sheet, then closes the activation.

/** The offer for the phone number: [onSubmit] sends it a code. */
fun ConfirmStep(state: TelecomsActivationState, onSubmit: () -> Unit, close: () -> Unit, composer: Composer, changed: Int) =
    ActivationContent(state, onSubmit, close, changed, 0).invoke(composer, changed)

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
    }
    ActivationContent(state, onVerify, onResend, changed, 1).invoke(composer, changed)
}

/** The package is active; happy streaming closes the sheet, which loads it. [onBack] (another number) is not offered here. */
fun CompletedStep(state: TelecomsActivationState, onBack: () -> Unit, close: () -> Unit, composer: Composer, changed: Int) {
    callComposable(composer) {
        Text(stringResource(R.string.telecomActivated))
        Button(close, Modifier.fillMaxWidth()) { CtaButtonContent(state, 3).invoke(this, currentComposer, 0) }
    }
}
