package app.di

import app.dispatch2.MutableStateHolder
import app.main.actions.ConnectionConnected
import app.main.actions.MainActivityState
import app.main.actions.MainViewModel
import app.navigation.AppNavigator
import app.navigation.BackStackEntryHolder
import app.navigation.NavigationHost
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mobile.app.Mobile1001Activity

/*
 * The members the activity's and the screens' collectors (ActivityStateCollector, ScreenStateCollector,
 * DispatchingCollector) read, joined to what holds them.
 */

/** The activity's app view model: the main view model, whose state is the main activity's. */
val Mobile1001Activity.appViewModel: MainViewModel get() = viewModel

val MainViewModel.state: StateFlow<MainActivityState> get() = uiState

/** Keeps each state of the activity's app view model in the store (for ScreenStateCollector to read). */
class ActivityFlowCollector(
    private val scope: CoroutineScope,
    private val activity: Mobile1001Activity,
    private val stateStore: MutableStateHolder,
) : FlowCollector<MainActivityState> {
    override suspend fun emit(value: MainActivityState) {
        stateStore.value = value
    }
}

/** The entries the host shows, each as it comes on top; an entry's entry is its destination. */
val NavigationHost.screenEvents: Flow<BackStackEntryHolder> get() = currentBackStackEntryFlow

val BackStackEntryHolder.entry: NavDestination get() = destination

/** A connection names itself. */
val ConnectionConnected.connection: ConnectionConnected get() = this

val AppNavigator.navigationHost: NavigationHost get() = navController

/**
 * The subscription step for an asset: a signed-in user goes to the subscription page, another to
 * sign-in first (on to the subscription after). [packageType] is the user's premium content type,
 * which the subscription page reads itself.
 */
@Suppress("UNUSED_PARAMETER")
fun AppNavigator.show(packageType: Int, isLoggedIn: Boolean, assetId: String) =
    push(if (isLoggedIn) "subscription?assetId=$assetId" else auth.SignInRoutes.builder.build(assetId, true, false))
