package app.subscription

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.di.MainScreenContent
import app.json.provideViewModel
import app.localization.stringById
import app.navigation.LocalActivity
import app.subscription.manage.SubscriptionManager
import tv.app1001.android.R

/** The string resource of package [packageCode]'s name. */
fun packageNameId(packageCode: Int): Int = if (packageCode == 1) R.string.package_name_1 else R.string.package_name_2

/** The route's subscription view model, built by the view-model graph with the route's arguments. */
@Composable
private fun subscriptionViewModel(entry: NavBackStackEntry): SubscriptionViewModel {
    val activity = LocalActivity.current as ComponentActivity
    return viewModel(
        viewModelStoreOwner = entry,
        factory = remember(entry) { provideViewModel(activity, entry.defaultViewModelProviderFactory) },
        extras = entry.defaultViewModelCreationExtras,
    )
}

/**
 * The manage-subscription route: the user's latest subscriptions through the first-commit list
 * (MainScreenContent kind 5); a card opens its package with [openPackage]. Smaller form of the
 * first-commit ManageSubscriptionScreen, which is not in the code.
 */
@Composable
fun ManageSubscriptionContent(entry: NavBackStackEntry, openPackage: (Int, String, Int) -> Unit) {
    val viewModel = subscriptionViewModel(entry)
    val state by viewModel.state.collectAsState()
    val manager = remember(openPackage) { SubscriptionManager(openPackage) }
    MainScreenContent(5, SubscriptionUiState(state.response, emptyList()), manager).invoke(currentComposer, 0)
}
