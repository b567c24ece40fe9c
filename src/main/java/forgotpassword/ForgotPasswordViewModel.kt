package forgotpassword

import app.account.MiddlewareApi
import app.events.CallbackAdapter
import app.account.loginWithCredentials
import app.login.ResetRequested
import app.login.SignedIn
import app1001.common.service.login.model.AuthApiError
import app1001.ui.screen.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tv.app1001.android.R
import kotlin.coroutines.Continuation

/** The password screen's state: the typed password and the message of the last refused try, with its arguments. */
data class ForgotState(val password: String = "", val loading: Boolean = false, val error: Pair<Int, Array<Any>>? = null)

sealed interface ForgotAction

data class ForgotInputChanged(val value: String) : ForgotAction
data class ForgotSubmitRequested(val value: String) : ForgotAction
/** "Forgot your password?" for the phone [value]. */
data class ForgotResetRequested(val value: String) : ForgotAction

/**
 * The password screen of [login] (a phone or a username): the password signs its user in, a wrong
 * one shows its error; forgot password starts the reset by a code texted to the phone.
 */
class ForgotPasswordViewModel(val api: MiddlewareApi, val login: String) : BaseViewModel() {
    val state = MutableStateFlow(ForgotState())
    override val uiState: StateFlow<ForgotState> = state

    override fun mutableViewState() = state

    fun launchRequest(task: suspend CoroutineScope.() -> Unit): Job = launchTask {
        state.update { it.copy(loading = true) }
        try {
            task()
        } finally {
            state.update { it.copy(loading = false) }
        }
    }

    /** The screen's actions, which CallbackAdapter's default op (this view model's bound onAction) carries out. */
    @Suppress("UNCHECKED_CAST")
    val onAction = CallbackAdapter(1, this, ForgotPasswordViewModel::class.java, "onAction", "onAction(Lforgotpassword/ForgotAction;)V", 0, 29)
        as (ForgotAction) -> Unit
}

/** Signs in with the password; a refused one shows the wrong-password message, other failures theirs. */
class ForgotSubmitTask(private val viewModel: ForgotPasswordViewModel, private val password: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginWithCredentials(viewModel.api, viewModel.login, password)
            .onSuccess { signedIn ->
                if (signedIn) viewModel.emitEvent(SignedIn) else viewModel.state.update { it.copy(error = R.string.invalidPassword to arrayOf()) }
            }
            .onFailure { error ->
                viewModel.state.update { it.copy(error = (error as? AuthApiError ?: AuthApiError.UnknownError).errorMessage) }
            }
    }
}

/** The typed password; typing clears the last error. */
class ForgotInputTask(private val password: String, private val viewModel: ForgotPasswordViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(password = password, error = null) }
    }
}

/** Hands the phone on to the forgot-password code screen. */
class ForgotResetTask(private val viewModel: ForgotPasswordViewModel, private val phone: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitEvent(ResetRequested(phone))
    }
}
