package app.main.actions

import app1001.analytics.Analytics
import app.account.MiddlewareApi
import app1001.common.domain.model.telecoms.TelecomsActivationStep
import app1001.common.util.runCatchingWithLog
import repository.DataRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.Continuation

// The tasks of the telecom OTP activation. Each takes the continuation slot of its compiled form,
// which is always null.

/**
 * Sends an OTP to the user's mobile number. On success the sheet moves to the OTP step and the
 * resend countdown starts.
 */
class TelecomPhoneSubmitTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableTelecomsState.update { it.copy(isLoading = true, hasError = false) }
        // Logged before the request, whatever its outcome (as the first-commit SendTelecomOtpJob does).
        Analytics.tracker().logEvent(viewModel.trackingEventBuilder(AnalyticsEvents.TELCO_ACTIVATION_CONTINUE))
        viewModel.telecomUseCase.sendTelecomOtp(mobileNumber(viewModel))
            .onSuccess {
                viewModel.mutableTelecomsState.update {
                    it.copy(currentStep = TelecomsActivationStep.OTP_VERIFICATION, isLoading = false)
                }
                viewModel.startTelecomsTimer()
            }
            .onFailure {
                Timber.d(it)
                viewModel.mutableTelecomsState.update { it.copy(isLoading = false, hasError = true) }
            }
    }
}

/**
 * The start's telecom offer: a signed-in user whose phone is on a telecom that offers its package
 * (the user's credentials name that telecom until the phone activated it) sees the telecom's sheet,
 * at its offer, for the number's last two digits.
 */
suspend fun MainViewModel.checkTelecomEligibility() {
    if (!userActivateContentUseCase.repository.localDataSource.isLoggedIn()) return
    val api = (accountRepository as DataRepositoryImpl).remoteDataSource as MiddlewareApi
    runCatchingWithLog { api.authApi().loadCredentials() }.onSuccess { credentials ->
        val telecom = credentials.telecom
        if (!telecom.isNullOrEmpty()) {
            mutableTelecomsState.update {
                it.copy(showTelecomSheet = true, telecomName = telecom, phoneNumberLastDigits = credentials.mobileNumber.takeLast(2))
            }
        }
    }
}

// The mobile number of the logged-in user, to which the telecom sends its OTP.
private fun mobileNumber(viewModel: MainViewModel): String =
    viewModel.userActivateContentUseCase.repository.localDataSource.phoneNumber()

/**
 * Verifies the OTP typed. Only an accepted code stops the countdown and reaches the success step.
 */
class TelecomCodeVerifyTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.telecomsState.value
        viewModel.mutableTelecomsState.update { it.copy(isLoading = true) }
        viewModel.telecomActivationUseCase.verifyOtp(mobileNumber(viewModel), state.otpCode)
            .onSuccess { response ->
                if (response.success) {
                    viewModel.cancelTelecomsTimer()
                    viewModel.mutableTelecomsState.update {
                        it.copy(currentStep = TelecomsActivationStep.SUCCESS, hasError = false, isLoading = false)
                    }
                } else {
                    viewModel.mutableTelecomsState.update { it.copy(hasError = true, isLoading = false) }
                }
            }
            .onFailure {
                Timber.d(it)
                viewModel.mutableTelecomsState.update { it.copy(hasError = true, isLoading = false) }
            }
    }
}

/**
 * Opens the telecom's sheet again at its offer, for another phone number.
 */
class TelecomRestartTask(
    private val viewModel: MainViewModel,
    private val telecomName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableTelecomsState.update { it.copy(showTelecomSheet = true, telecomName = telecomName) }
    }
}

/**
 * The activation succeeded and the user closed the sheet: the subscription the telecom granted is
 * loaded.
 */
class TelecomCompletionTask(
    private val viewModel: MainViewModel,
    private val telecomName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("telecom %s activated", telecomName)
        viewModel.subscriptionUseCase.refreshSubscription()
    }
}

/**
 * Counts timerValue down by one each second until 0, then ends the timer job.
 */
class TelecomsCountdownTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.telecomActivationCountdown(scope)
    }
}
