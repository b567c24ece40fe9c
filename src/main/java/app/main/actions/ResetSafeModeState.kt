/*
 * Turns off family mode and hides its popup in the safe-mode state, with no analytics call.
 */
package app.main.actions

import kotlinx.coroutines.flow.update

class ResetSafeModeState(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.safeModeState.update { it.copy(isFamilyModeActive = false, showFamilyModePopup = false) }
    }
}
