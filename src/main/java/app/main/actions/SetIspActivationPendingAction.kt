/*
 * Marks ISP activation as pending and not activated, then asks the view model to activate content.
 */
package app.main.actions

import kotlinx.coroutines.flow.update

class SetIspActivationPendingAction(
    private val viewModel: MainViewModel,
    private val shouldActivate: Boolean
) {
    suspend operator fun invoke() {
        // The state is updated before the activation call starts.
        viewModel.ispActivationState.update { it.copy(isActivated = false, isActivationPending = true) }
        viewModel.activateOsnContent(shouldActivate)
    }
}
