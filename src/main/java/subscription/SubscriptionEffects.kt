package subscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import joins.callComposable
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionViewModel

/**
 * The manage-subscription page's own effect in compiled form, for a user without packages: each time the page shows,
 * the user's subscription is loaded again, so one bought meanwhile turns the page to the subscriptions' list.
 */
fun SubscriptionEffects(viewModel: ManageSubscriptionViewModel, composer: Composer, changed: Int) = callComposable(composer) {
    LaunchedEffect(viewModel) { viewModel.loadSubscription(0, "") }
}
