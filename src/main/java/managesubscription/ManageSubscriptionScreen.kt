package managesubscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.main.actions.StartSubscriptionFlow
import app.screens.ScreenComposable
import joins.callComposable
import mobile.app.Mobile1001Activity
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionState
import nav.BackCallback

/**
 * A user without packages: the plan's page (ScreenComposable's last tag), whose action redeems a voucher: it starts the main view
 * model's voucher flow, as the grace-period sheet's redeem does.
 */
@Suppress("UNUSED_PARAMETER")
fun ManageSubscriptionScreen(
    state: ManageSubscriptionState, onEvent: (Any?) -> Unit, onBack: BackCallback, onSubscribe: (String) -> Unit,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    val viewModel = (LocalContext.current as Mobile1001Activity).viewModel
    val page = remember(state, onBack, viewModel) { ScreenComposable(state, 17, onBack, { _: String -> viewModel.onEvent(StartSubscriptionFlow(true)) }) }
    page(null, currentComposer, 0)
}
