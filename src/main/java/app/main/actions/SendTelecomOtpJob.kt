/*
 * Tracks the activation-continue event, then sends an OTP to the stored mobile number; success
 * moves to OTP verification and starts the timer, while failure only clears the in-progress flag.
 */
package app.main.actions

import app1001.common.domain.model.telecoms.TelecomsActivationStep
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun MainViewModel.sendTelecomOtpJob() {
    AnalyticsRegistry.tracker().register(trackingEventBuilder(AnalyticsEvents.TELCO_ACTIVATION_CONTINUE))
    val mobileNumber = accountDataSourceHolder.source.getUserCredentials().mobileNumber

    telecomsRepository.sendOtp(mobileNumber).onSuccess {
        telecomsActivationState.update { it.copy(currentOtpState = TelecomsActivationStep.OTP_VERIFICATION, completeTelecomsOtpRequestInProgress = false, remainingOtpAttempts = 120) }
        startTelecomsTimer()
    }.onFailure {
        Timber.d(it, "sendTelecomOtp failed")
        telecomsActivationState.update { it.copy(completeTelecomsOtpRequestInProgress = false) }
    }
}
