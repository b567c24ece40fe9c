/*
 * Records a family-mode click in analytics, then turns on isFamilyModeActive in the view model's
 * shared safe-mode state.
 */
package app.main.actions

import app.json.AnalyticsRegistry
import kotlinx.coroutines.flow.update

class ActivateFamilyMode(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        AnalyticsRegistry.get().track("family_mode_clicked")
        viewModel.safeModeState.update { it.copy(isFamilyModeActive = true) }
    }
}
