/*
 * Verifies the entered OTP code against the account's mobile number and moves the telecom
 * activation state either to SUCCESS or to an error.
 */
package app.main.actions

import app1001.common.domain.model.telecoms.TelecomsActivationStep
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class VerifyTelecomOtpJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // isVerifying is raised before the code is read, and each of the three outcomes below
        // clears it again.
        viewModel.telecomsActivationState.update { it.copy(isVerifying = true) }
        val accountData = viewModel.accountSource.data.value
        val otp = viewModel.telecomsActivationState.value.otpCode
        viewModel.telecomsOtpVerifier.verifyOtp(accountData.userCredentials.mobileNumber, otp)
            .onSuccess { response ->
                if (response.success) {
                    // Only a response whose success is true stops the timer; a false response
                    // leaves the timer running and just sets the error flag.
                    viewModel.cancelTelecomsTimer()
                    viewModel.telecomsActivationState.update {
                        it.copy(
                            step = TelecomsActivationStep.SUCCESS,
                            isError = false,
                            isVerifying = false,
                        )
                    }
                } else {
                    viewModel.telecomsActivationState.update { it.copy(isError = true, isVerifying = false) }
                }
            }
            .onFailure { error ->
                Timber.d(error, "verifyTelecomOtp failed")
                // A failed call looks the same to the UI as a rejected code: the error flag is
                // set, plus a debug log.
                viewModel.telecomsActivationState.update { it.copy(isError = true, isVerifying = false) }
            }
    }
}
