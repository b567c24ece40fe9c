package app.main.actions

import app.json.AnalyticsRegistry
import kotlinx.coroutines.flow.update

class RemindIspOfferLater(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Hides the popup and sets isRemindLater to true before tracking the choice.
        viewModel.ispSubscriptionState.update {
            it.copy(isIspPopupVisible = false, isRemindLater = true)
        }
        AnalyticsRegistry.get().track("supercell_remind_later")
    }
}
