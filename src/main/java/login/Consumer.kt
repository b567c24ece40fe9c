package login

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
 * The OTP sign-in screen's state. copyOf's mask keeps a field whose bit is set: bit 0 the typed
 * code, 1 loading, 2 the refused-code error, 3 code sent, 4 sending failed, 5 signed in,
 * 7 the seconds left before a resend, 8 the countdown running, 9 the refused attempts.
 */
data class LoginState(
    val code: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val codeSent: Boolean = false,
    val sendFailed: Boolean = false,
    val signedIn: Boolean = false,
    val resendTimer: Int = 0,
    val counting: Boolean = false,
    val attempts: Int = 0,
) {
    companion object {
        fun copyOf(
            state: LoginState, code: String?, loading: Boolean, error: Boolean, codeSent: Boolean, sendFailed: Boolean,
            signedIn: Boolean, resendTimer: Int, counting: Boolean, attempts: Int, mask: Int,
        ) = LoginState(
            if (mask and 1 != 0) state.code else code.orEmpty(),
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.codeSent else codeSent,
            if (mask and 16 != 0) state.sendFailed else sendFailed,
            if (mask and 32 != 0) state.signedIn else signedIn,
            if (mask and 128 != 0) state.resendTimer else resendTimer,
            if (mask and 256 != 0) state.counting else counting,
            if (mask and 512 != 0) state.attempts else attempts,
        )
    }
}

sealed interface LoginAction

/** A code is asked for the phone: sent, then the resend countdown starts. */
data class LoginCodeChanged(val value: String) : LoginAction
data object LoginResendRequested : LoginAction
data object LoginTimerRestored : LoginAction
data object LoginAttemptMade : LoginAction
data class LoginInputChanged(val value: String) : LoginAction
data object LoginErrorDismissed : LoginAction
data class LoginSubmitRequested(val value: String) : LoginAction

/** The OTP sign-in: a code is texted to [phone]; the right code signs the phone's user in. */
class Consumer(
    val api: MiddlewareApi,
    val phone: String,
    val configProvider: ConfigProvider,
) : BaseViewModel() {
    val state = MutableStateFlow(LoginState())
    override val uiState: StateFlow<LoginState> = state
    var timerJob: Job? = null
    var attemptCount = 0

    override fun mutableViewState() = state

    /** The screen's actions, which CallbackAdapter's op 27 (this view model's bound onAction) carries out. */
    @Suppress("UNCHECKED_CAST")
    val onAction = CallbackAdapter(1, this, Consumer::class.java, "onAction", "onAction(Llogin/LoginAction;)V", 0, 27)
        as (LoginAction) -> Unit

    init {
        onAction(LoginCodeChanged(phone))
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
class LoginCodeTask(private val consumer: Consumer, private val phone: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sent = runCatching { consumer.api.authApi().sendOtp(if (phone.startsWith("+")) phone else "+$phone") }.isSuccess
        consumer.state.update { it.copy(codeSent = sent, sendFailed = !sent) }
        if (sent) consumer.onAction(LoginResendRequested)
    }
}

/** Counts the seconds left before a code can be sent again down to 0. */
class LoginCountdownTask(private val consumer: Consumer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (consumer.state.value.resendTimer > 0) {
            delay(1000)
            consumer.state.update { it.copy(resendTimer = it.resendTimer - 1) }
        }
        consumer.state.update { it.copy(counting = false) }
    }
}

/** Checks the code; the right one signs the phone's user in, a wrong one shows the error. */
class LoginSignupTask(private val consumer: Consumer, private val code: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val phone = consumer.phone.let { if (it.startsWith("+")) it else "+$it" }
        val verified = runCatching { consumer.api.authApi().verifyOtp(phone, code) }.isSuccess
        if (!verified) {
            consumer.onAction(LoginAttemptMade)
            consumer.state.update { it.copy(error = true, attempts = it.attempts + 1) }
            return
        }
        if (consumer.api.login(phone).getOrDefault(false)) {
            consumer.state.update { it.copy(signedIn = true) }
            consumer.emitEvent(SignedIn)
        } else {
            consumer.state.update { it.copy(error = true) }
        }
    }
}
