/*
 * Turns off both isFamilyModeActive and showFamilyModePopup in the shared safe-mode state, then
 * records the cancellation in analytics.
 */
package app.main.actions

import app.json.AnalyticsRegistry
import kotlinx.coroutines.flow.update

class CancelFamilyModePopup(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.safeModeState.update { it.copy(isFamilyModeActive = false, showFamilyModePopup = false) }
        AnalyticsRegistry.get().track("cancel_familymode_popup")
    }
}
