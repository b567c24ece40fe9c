package mobile.feature.subscription.screens.manage_subscription

import billing.SubscriptionLauncher
import kotlinx.coroutines.CoroutineScope
import subscriptions.SubscriptionPlan

/** The manage-subscription page's state: the user's plan and latest subscriptions. */
typealias ManageSubscriptionState = SubscriptionPlan

/** The manage-subscription page's view model: the first-commit SubscriptionViewModel (ServiceProvider case 20). */
typealias ManageSubscriptionViewModel = app.subscription.SubscriptionViewModel

/** The page's effect: each event of [viewModel] goes to the subscribe flow's [launcher]. */
@Suppress("UNUSED_PARAMETER")
fun ManageSubscriptionEffect(viewModel: ManageSubscriptionViewModel, launcher: SubscriptionLauncher, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.events.collect { launcher(it) } }
