package activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.dialog.EnvInfoContent
import app1001.common.domain.model.login.App1001CustomEnv
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.common.domain.model.telecoms.TelecomsActivationStep
import callbacks.Action
import callbacks.Callback
import joins.callComposable
import tv.app1001.android.R

object ActivationComposables {
    /** Shows the custom environment in use over the content: the first-commit EnvInfoContent. */
    fun customEnvDialog(show: Boolean, env: App1001CustomEnv, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show) {
                EnvInfoContent(env)
            }
        }
    }

    /**
     * The telecom activation sheet, one step at a time: the offer for the phone number, then the
     * code sent to it with the resend countdown, then the confirmation. [onInput] gets the code as
     * the user types it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun telecomsActivation(
        state: TelecomsActivationState,
        onDismiss: Action,
        onInput: Callback,
        onSubmit: Action,
        onResend: Action,
        onVerify: Action,
        onBack: Action,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (state.showTelecomSheet) {
                ModalBottomSheet(onDismissRequest = onDismiss) {
                    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.telecomActivationTitle, state.telecomName))
                        when (state.currentStep) {
                            TelecomsActivationStep.ELIGIBILITY_OFFER -> {
                                Text(stringResource(R.string.telecomOffer, state.phoneNumberLastDigits))
                                Button(onClick = onSubmit, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                                    if (state.isLoading) CircularProgressIndicator() else Text(stringResource(R.string.sendCode))
                                }
                            }
                            TelecomsActivationStep.OTP_VERIFICATION -> {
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
                                // The code can be sent again once the countdown has run out.
                                TextButton(onClick = onResend, enabled = state.timerValue == 0, modifier = Modifier.fillMaxWidth()) {
                                    Text(
                                        if (state.timerValue == 0) stringResource(R.string.resendCode)
                                        else stringResource(R.string.resendCodeIn, state.timerValue)
                                    )
                                }
                                TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                                    Text(stringResource(R.string.changeNumber))
                                }
                            }
                            TelecomsActivationStep.SUCCESS -> {
                                Text(stringResource(R.string.telecomActivated))
                                Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.close)) }
                            }
                        }
                        if (state.hasError) {
                            Text(stringResource(R.string.unknown_error), color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
        }
    }
}
