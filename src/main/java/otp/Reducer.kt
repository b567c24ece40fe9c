package otp

import app.account.MiddlewareApi
import app.events.CallbackAdapter
import app.account.login
import app.login.ConfigProvider
import app.login.SignedIn
import app1001.ui.screen.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The forgot-password code screen's state. copyOf's mask keeps a field whose bit is set: bit 0 the
 * typed code, 1 loading, 2 the refused-code error, 3 code sent, 4 sending failed, 5 verified,
 * 7 the seconds left before a resend, 8 the countdown running, 9 the refused attempts.
 */
data class OtpState(
    val code: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val codeSent: Boolean = false,
    val sendFailed: Boolean = false,
    val verified: Boolean = false,
    val resendTimer: Int = 0,
    val counting: Boolean = false,
    val attempts: Int = 0,
) {
    companion object {
        fun copyOf(
            state: OtpState, code: String?, loading: Boolean, error: Boolean, codeSent: Boolean, sendFailed: Boolean,
            verified: Boolean, resendTimer: Int, counting: Boolean, attempts: Int, mask: Int,
        ) = OtpState(
            if (mask and 1 != 0) state.code else code.orEmpty(),
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.codeSent else codeSent,
            if (mask and 16 != 0) state.sendFailed else sendFailed,
            if (mask and 32 != 0) state.verified else verified,
            if (mask and 128 != 0) state.resendTimer else resendTimer,
            if (mask and 256 != 0) state.counting else counting,
            if (mask and 512 != 0) state.attempts else attempts,
        )
    }
}

sealed interface OtpAction

/** A code is asked for the phone: sent, then the resend countdown starts. */
data class OtpCodeChanged(val value: String) : OtpAction
data object OtpResendRequested : OtpAction
data object OtpTimerRestored : OtpAction
data object OtpAttemptMade : OtpAction
data class OtpInputChanged(val value: String) : OtpAction
data object OtpErrorDismissed : OtpAction
data class OtpSubmitRequested(val value: String) : OtpAction

/**
 * The code step of forgot password: a code is texted to [phone]; the right code signs its user in
 * with a reset token, with which the new password is set.
 */
class Reducer(
    val api: MiddlewareApi,
    val phone: String,
    val configProvider: ConfigProvider,
) : BaseViewModel() {
    val state = MutableStateFlow(OtpState())
    override val uiState: StateFlow<OtpState> = state
    var timerJob: Job? = null

    override fun mutableViewState() = state

    /** The screen's actions, which CallbackAdapter's op 28 (this view model's bound onAction) carries out. */
    @Suppress("UNCHECKED_CAST")
    val onAction = CallbackAdapter(1, this, Reducer::class.java, "onAction", "onAction(Lotp/OtpAction;)V", 0, 28)
        as (OtpAction) -> Unit

    init {
        onAction(OtpCodeChanged(phone))
    }

    fun launchRequest(task: suspend CoroutineScope.() -> Unit): Job = launchTask {
        state.update { it.copy(loading = true) }
        try {
            task()
        } finally {
            state.update { it.copy(loading = false) }
        }
    }

}

/** Texts a code to the phone; once sent, the resend countdown starts. */
class OtpCodeTask(private val reducer: Reducer, private val phone: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sent = runCatching { reducer.api.authApi().sendOtp(phone.asLogin()) }.isSuccess
        reducer.state.update { it.copy(codeSent = sent, sendFailed = !sent) }
        if (sent) reducer.onAction(OtpResendRequested)
    }
}

/** Counts the seconds left before a code can be sent again down to 0. */
class OtpCountdownTask(private val reducer: Reducer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (reducer.state.value.resendTimer > 0) {
            delay(1000)
            reducer.state.update { it.copy(resendTimer = it.resendTimer - 1) }
        }
        reducer.state.update { it.copy(counting = false) }
    }
}

/** Checks the code; the right one signs the user in with a reset token, a wrong one shows the error. */
class OtpSignupTask(private val reducer: Reducer, private val code: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val phone = reducer.phone.asLogin()
        val verified = runCatching { reducer.api.authApi().verifyOtp(phone, code) }.isSuccess &&
            reducer.api.login(phone).getOrDefault(false)
        if (!verified) {
            reducer.onAction(OtpAttemptMade)
            reducer.state.update { it.copy(error = true, attempts = it.attempts + 1) }
            return
        }
        reducer.state.update { it.copy(verified = true) }
        reducer.emitEvent(SignedIn)
    }
}

/** A phone number with its leading plus; a username (it has letters) as it is, whose account's phone gets the code. */
private fun String.asLogin() = if (any { it.isLetter() } || startsWith("+")) this else "+$this"
