package subscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import joins.callComposable
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionViewModel

/** The manage-subscription page's own effect in compiled form: while it shows, its view model is told it opened. */
fun SubscriptionEffects(viewModel: ManageSubscriptionViewModel, composer: Composer, changed: Int) = callComposable(composer) {
    LaunchedEffect(viewModel) { viewModel.processEvent(Unit) }
}
