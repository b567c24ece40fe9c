/*
 * Resends the telecom OTP to the mobile number in the current account data; on success it restarts
 * the resend countdown, and on failure it only writes a debug log.
 */
package app.main.actions

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ResendTelecomOtpJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val accountData = viewModel.accountSource.data.value
        viewModel.telecomsOtpResender
            .resendOtp(accountData.userCredentials.mobileNumber)
            .onSuccess {
                // Order matters: the running timer is stopped, the status message, error flag and
                // countdown (back to 120) are reset, and only then is the timer started again.
                viewModel.cancelTelecomsTimer()
                viewModel.telecomsActivationState.update {
                    it.copy(statusMessage = "", isError = false, resendCountdown = 120)
                }
                viewModel.startTelecomsTimer()
            }
            .onFailure { Timber.d(it, "resendTelecomOtp failed") }
    }
}
