package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di.MainScreenContent
import app.subscription.SubscriptionUiState
import app.subscription.manage.SubscriptionManager
import joins.callComposable
import mobile.feature.subscription.screens.manage_subscription.ManageSubscriptionState
import nav.BackCallback
import nav.SubscribeCallback
import toolbar.AppTopBar
import tv.app1001.android.R

/**
 * A user with packages: under a bar with back, the user's latest subscriptions through the first-commit list
 * (MainScreenContent kind 5); a card opens its package's route with [openPackage] (its code, what it is paid through,
 * its id).
 */
@Suppress("UNUSED_PARAMETER")
fun ActiveSubscriptionScreen(
    state: ManageSubscriptionState, onEvent: (Any?) -> Unit, onBack: BackCallback, openPackage: SubscribeCallback,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(Modifier.fillMaxSize()) {
        AppTopBar(Modifier.fillMaxWidth(), { Text(stringResource(R.string.mySubscriptions)) }) {
            IconButton(onBack) { Icon(Icons.Default.ArrowBack, null) }
        }
        val manager = remember(openPackage) { SubscriptionManager { code, paidVia, id -> openPackage(code, paidVia, id) } }
        MainScreenContent(5, SubscriptionUiState(state.latest, emptyList()), manager).invoke(currentComposer, 0)
    }
}
