package selection

import app.cast.ui.GuideEvent
import billing.SubscriptionLauncher
import schedulevm.ScheduleViewModel
import java.time.LocalDate

/** A choice handed to its receiver: kind 4 a day of the guide (its page), kind 22 a product to subscribe to. */
class SelectionAction(private val receiver: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(choice: Any?) {
        when (kind) {
            4 -> {
                val viewModel = receiver as ScheduleViewModel
                val day = viewModel.uiState.value.days.indexOf(choice as LocalDate)
                if (day >= 0) viewModel.processEvent(GuideEvent.DaySelected(day))
            }
            else -> (receiver as SubscriptionLauncher).invoke(choice)
        }
    }
}
