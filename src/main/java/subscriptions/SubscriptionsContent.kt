package subscriptions


import actions.SubscriptionActions
import actions.TopBarActions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import navigation.Navigator
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import subscription.ui.SubscriptionItem
import subscription.ui.SubscriptionPackagesBanner
import tv.app1001.android.R

/** The subscriptions screen's state: the user's latest subscriptions, null until loaded. */
class SubscriptionsViewState(val latest: SubscriptionLatestResponse? = null) {
    val subscriptions get() = latest?.subscriptions.orEmpty()
}

// The view model that loads the user's subscriptions.
typealias SubscriptionsViewModel = app.session.AppViewModel

/** The same content, a row's tap managing its subscription (by its payment method). */
@Composable
fun SubscriptionsContent(viewState: SubscriptionsViewState, @Suppress("UNUSED_PARAMETER") navigator: Navigator, manageSubscriptionClicked: (String) -> Unit) =
    SubscriptionsContent(viewState, SubscriptionActions { _, paymentMethod, _ -> manageSubscriptionClicked(paymentMethod) }, PaddingValues())

/** The screen's bar: back and the title. */
@Composable
fun SubscriptionsTopBar(actions: TopBarActions) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.arrow_left), null, Modifier.size(24.dp).clickable(onClick = actions.onBack))
        Text(stringResource(R.string.mySubscriptions), Modifier.padding(start = 12.dp))
    }
}

/** The packages' banner, then a row for each subscription that has not expired. */
@Composable
fun SubscriptionsContent(viewState: SubscriptionsViewState, actions: SubscriptionActions, padding: PaddingValues) {
    Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        SubscriptionPackagesBanner(viewState.latest)
        viewState.latest?.subscriptions?.filter { !it.isExpired }?.forEach {
            SubscriptionItem(it, actions.onSubscriptionClicked)
        }
    }
}
