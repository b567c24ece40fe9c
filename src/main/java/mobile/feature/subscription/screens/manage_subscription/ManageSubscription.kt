package mobile.feature.subscription.screens.manage_subscription

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import billing.SubscriptionLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import subscriptions.SubscriptionPlan

/** The manage-subscription page's state: the user's plan. */
typealias ManageSubscriptionState = SubscriptionPlan

/**
 * The manage-subscription page: the plan of the user's packages (the preferences keep their type); a product the page
 * picks goes out as an event, which the page's effect hands to the subscribe flow.
 */
class ManageSubscriptionViewModel(preferences: PreferencesRepository) : ViewModel() {
    val uiState: StateFlow<ManageSubscriptionState> =
        MutableStateFlow(SubscriptionPlan("", emptyList(), preferences.getSubscriptionTypeBlocking()))

    private val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val events: Flow<Any?> get() = mutableEvents

    fun processEvent(event: Any?) {
        mutableEvents.tryEmit(event)
    }
}

/** The page's effect: each event of [viewModel] goes to the subscribe flow's [launcher]. */
@Suppress("UNUSED_PARAMETER")
fun ManageSubscriptionEffect(viewModel: ManageSubscriptionViewModel, launcher: SubscriptionLauncher, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.events.collect { launcher(it) } }
