package billing

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.component.ComponentOwner
import app.di.AppComponent
import app.navigation.LocalActivity
import app.navigation.ProductSelectAction
import app.navigation.RouteComposable
import app.navigation.textArgument
import app.purchase.PurchaseViewModel
import app.subscription.packageNameId
import app.ui.main.ComposableLambda
import app1001.common.domain.model.subscription.Subscription
import composition.ComposableContent
import kotlin.jvm.internal.CallableReference
import kotlinx.collections.immutable.persistentListOf
import navgraph.screen
import subscription.SubscriptionRoutes
import tv.app1001.android.R

/**
 * Kind 11 registers the subscription route's screen (the start of subscription?assetId={assetId})
 * with back, the two legal pages and the purchase counter. No first-commit file holds the screen:
 * it offers the package the item needs (its premium content type's package; the Premium package
 * when the route names no item, as from a menu), whose row opens the package's details through the
 * first-commit ProductSelectAction, and its subscribe button buys that package's product through Play
 * Billing (PurchaseViewModel, the view model the graph builds in case 22); an unpaid answer is said.
 */
class BillingContent(
    private val upPress: () -> Unit,
    private val firstPageAction: () -> Unit,
    private val secondPageAction: () -> Unit,
    private val counterAction: () -> Unit,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen("subscription_destination", SubscriptionRoutes.arguments, content = ComposableContent(1467043725, SubscribeScreen(upPress), true))
    }

    private class SubscribeScreen(private val upPress: () -> Unit) : RouteComposable() {
        @Composable
        override fun Content(entry: NavBackStackEntry) {
            val activity = LocalActivity.current as ComponentActivity
            val viewModel = hiltViewModel<PurchaseViewModel>(entry)
            val paid by viewModel.paid.collectAsState()
            // The packages on offer, as the package actions read them: the one the item needs.
            val packages = remember { mutableStateOf<Any?>(null) }
            val assetId = entry.textArgument("assetId")
            LaunchedEffect(assetId) {
                val repository = ((activity.application as ComponentOwner).component() as AppComponent).mediaDetailRepository().contentRepository
                val needed = if (assetId.isEmpty()) 2 else repository.getAsset(assetId).getOrNull()?.premiumContentType?.packageType ?: 2
                packages.value = persistentListOf(Subscription(packageCode = needed))
            }
            val navigator = (upPress as CallableReference).boundReceiver as ComposableLambda
            val openDetails = remember(navigator) { ProductSelectAction(navigator, packages, 0) }
            val packageCode = (packages.value as? List<*>)?.firstOrNull()?.let { (it as Subscription).packageCode }
            Column(Modifier.padding(16.dp)) {
                Text("subscription")
                if (packageCode != null) {
                    Text(
                        stringResource(R.string.packageName, stringResource(packageNameId(packageCode))),
                        Modifier.clickable(onClick = openDetails).testTag("subscription_package"),
                    )
                    Button(onClick = { viewModel.subscribe(activity, "package_$packageCode") }, modifier = Modifier.testTag("subscription_subscribe_button")) {
                        Text(stringResource(R.string.subscribe))
                    }
                }
                if (paid == false) Text(stringResource(R.string.paymentNotCompleted))
            }
        }
    }
}
