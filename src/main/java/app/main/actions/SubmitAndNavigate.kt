/*
 * Marks login as loading, submits through the auth repository, and sets isLoading false and isDone
 * true whether the submission succeeds or fails.
 */
package app.main.actions

import kotlinx.coroutines.flow.update

class SubmitAndNavigate(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loginUiState.update { it.copy(isLoading = true) }
        viewModel.authRepository.submit()
            .onSuccess { viewModel.loginUiState.update { it.copy(isLoading = false, isDone = true) } }
            .onFailure {
                viewModel.loginUiState.update { it.copy(isLoading = false, isDone = true) }
            }
        // Navigation runs after either outcome, to loginRoute with an empty string and false.
        viewModel.navigateTo(viewModel.loginRoute, LoginFlow("", false))
    }
}
