/*
 * Sets the flag that asks My List to refresh premium state, waiting one second first when
 * onboarding state reports true.
 */
package app.main.actions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class RefreshPremiumStateAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.updateOnboardingState()) {
            // One second, in milliseconds.
            delay(1000)
        }

        viewModel.appUiState.update { it.copy(shouldRefreshMyListPremiumState = true) }
    }
}
