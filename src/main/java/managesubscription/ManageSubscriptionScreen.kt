package managesubscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.screens.ScreenComposable
import joins.callComposable
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionState
import nav.BackCallback

/** A user without packages: the plan's page (ScreenComposable's last tag), whose action subscribes ([onSubscribe]). */
@Suppress("UNUSED_PARAMETER")
fun ManageSubscriptionScreen(
    state: ManageSubscriptionState, onEvent: (Any?) -> Unit, onBack: BackCallback, onSubscribe: (String) -> Unit,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    val page = remember(state, onBack, onSubscribe) { ScreenComposable(state, 17, onBack, onSubscribe) }
    page(null, currentComposer, 0)
}
