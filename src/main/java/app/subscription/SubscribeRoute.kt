package app.subscription

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.json.provideViewModel
import app.navigation.LocalActivity
import app.navigation.RouteComposable
import app.purchase.PurchaseViewModel
import tv.app1001.android.R

/**
 * The subscription route (subscription_destination): the Premium package and its subscribe button,
 * which buys it through Play Billing (PurchaseViewModel); an unpaid answer is said. Smaller form of
 * the first-commit subscribe screen (ScreenBuilder kind 11), which does not compile yet.
 */
class SubscribeRoute : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val activity = LocalActivity.current as ComponentActivity
        val viewModel: PurchaseViewModel = viewModel(
            viewModelStoreOwner = entry,
            factory = remember(entry) { provideViewModel(activity, entry.defaultViewModelProviderFactory) },
            extras = entry.defaultViewModelCreationExtras,
        )
        val paid by viewModel.paid.collectAsState()
        Column(Modifier.padding(16.dp)) {
            // The route's name, as its smaller form showed it.
            Text("subscription")
            Text(stringResource(R.string.packageName, stringResource(packageNameId(2))))
            Button(onClick = { viewModel.subscribe(activity, "package_2") }, modifier = Modifier.testTag("subscription_subscribe_button")) {
                Text(stringResource(R.string.subscribe))
            }
            if (paid == false) Text(stringResource(R.string.paymentNotCompleted))
        }
    }
}
