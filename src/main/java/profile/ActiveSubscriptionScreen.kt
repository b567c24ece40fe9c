package profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.screens.ScreenComposable
import joins.callComposable
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionState
import nav.BackCallback
import nav.SubscribeCallback

/** A user with packages: the plan's page (ScreenComposable's last tag), whose action goes on to the subscription route. */
@Suppress("UNUSED_PARAMETER")
fun ActiveSubscriptionScreen(
    state: ManageSubscriptionState, onEvent: (Any?) -> Unit, onBack: BackCallback, onSubscribe: SubscribeCallback,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    val page = remember(state, onBack, onSubscribe) { ScreenComposable(state, 17, onBack, { _: String -> onSubscribe("", true, false) }) }
    page(null, currentComposer, 0)
}
