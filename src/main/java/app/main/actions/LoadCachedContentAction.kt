/*
 * Copies each emission of the user repository channel into the UI state's continueWatching field.
 */
package app.main.actions

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

class LoadCachedContentAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        // Collecting a shared flow never completes normally, so this call suspends until its
        // coroutine is cancelled, and each new value replaces the previous one.
        viewModel.userRepository.channel.asSharedFlow().collect {
            viewModel.appUiState.update { state ->
                state.copy(continueWatching = it)
            }
        }
    }
}
