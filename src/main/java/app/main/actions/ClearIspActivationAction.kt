/*
 * Marks ISP activation as pending and not deactivated, then asks the view model to clear content
 * activation.
 */
package app.main.actions

import kotlinx.coroutines.flow.update

class ClearIspActivationAction(
    private val viewModel: MainViewModel,
    private val shouldClear: Boolean
) {
    suspend operator fun invoke() {
        // The state is updated before the clear call, so observers already see the pending flag
        // while it runs.
        viewModel.ispActivationState.update { it.copy(isDeactivated = false, isActivationPending = true) }
        viewModel.clearOsnContentActivation(shouldClear)
    }
}
