/*
 * Sets isAppLoading, refreshes auth and telecom state, waits, then clears isAppLoading in the
 * shared app UI state.
 */
package app.main.actions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.updateAndGet

class ResetStateAfterDelay(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        viewModel.appUiState.updateAndGet { s -> s.copy(isAppLoading = true) }
        // Refresh, then clear the loading flag five seconds later.
        viewModel.refreshAuthAndTelecoms()
        // The five seconds start only once refreshAuthAndTelecoms returns.
        delay(5000L)
        viewModel.appUiState.updateAndGet { s -> s.copy(isAppLoading = false) }
    }
}
