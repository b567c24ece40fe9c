package phonelogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.MiddlewareApi
import app.account.PasswordStateCheck
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The phone sign-in form: the phone or username typed, and whether the last check failed. */
data class LoginUiState(val input: String = "", val showError: Boolean = false)

/** What the phone sign-in form tells its view model. */
sealed interface LoginViewEvent {
    data class InputChanged(val value: String) : LoginViewEvent
    data object Submit : LoginViewEvent
    data object DismissError : LoginViewEvent
}

/** Where a submitted phone or username goes: its password (it has one), or the code sign-in (it has none). */
sealed interface LoginEvent {
    val login: String

    data class HasPassword(override val login: String) : LoginEvent
    data class NoPassword(override val login: String) : LoginEvent
}

/**
 * The phone sign-in's view model: a username goes to its password; a phone asks the backend whether it has a password
 * (PasswordStateCheck) while loading; a failed check shows the error.
 */
class LoginViewModel(private val api: MiddlewareApi) : ViewModel() {
    private val mutableState = MutableStateFlow(LoginUiState())
    val loading = MutableStateFlow(false)
    private val events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<LoginEvent> = events

    fun state(): StateFlow<LoginUiState> = mutableState.asStateFlow()

    fun processEvent(event: LoginViewEvent) {
        when (event) {
            is LoginViewEvent.InputChanged -> mutableState.update { it.copy(input = event.value, showError = false) }
            LoginViewEvent.DismissError -> mutableState.update { it.copy(showError = false) }
            LoginViewEvent.Submit -> submit(mutableState.value.input.trim())
        }
    }

    private fun submit(login: String) {
        if (login.isEmpty() || loading.value) return
        if (login.any { it.isLetter() }) {
            events.tryEmit(LoginEvent.HasPassword(login))
            return
        }
        loading.value = true
        viewModelScope.launch {
            PasswordStateCheck(login, api)()
                .onSuccess { events.emit(if (it) LoginEvent.HasPassword(login) else LoginEvent.NoPassword(login)) }
                .onFailure { mutableState.update { state -> state.copy(showError = true) } }
            loading.value = false
        }
    }
}
