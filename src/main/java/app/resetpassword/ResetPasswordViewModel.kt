package app.resetpassword

import app.account.AuthRepository
import app.account.loginWithPasswordRunner
import app.account.passwordRegexRules
import app.login.PasswordChanged
import app.ui.components2.PreferenceState
import app1001.common.service.login.model.AuthApiError
import app1001.ui.screen.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The password is set; the user is signed in with it. */
data object PasswordSet

/**
 * The create and reset password screen: the backend's password rules, each ticked as the typed
 * password meets it; continue sets the password with the stored reset token.
 */
class ResetPasswordViewModel(private val repository: AuthRepository) : BaseViewModel() {
    private val state = MutableStateFlow(PreferenceState())
    override val uiState: StateFlow<PreferenceState> = state

    override fun mutableViewState() = state

    init {
        launchTask {
            passwordRegexRules(repository)
                .onSuccess { rules -> state.update { it.copy(ruleStates = rules.map { rule -> rule to rule.isMetBy(it.password) }) } }
                .onFailure(::showError)
        }
    }

    fun onAction(action: Any) {
        if (action is PasswordChanged) {
            state.update { current ->
                current.copy(
                    password = action.password,
                    ruleStates = current.ruleStates.map { (rule, _) -> rule to rule.isMetBy(action.password) },
                    error = null,
                )
            }
        }
    }

    fun submit() {
        launchTask {
            showLoading()
            loginWithPasswordRunner(state.value.password, repository)
                .onSuccess { emitEvent(PasswordSet) }
                .onFailure(::showError)
            hideLoading()
        }
    }

    private fun showError(error: Throwable) {
        state.update { it.copy(error = error as? AuthApiError ?: AuthApiError.UnknownError) }
    }
}
