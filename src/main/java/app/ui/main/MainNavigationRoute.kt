package app.ui.main

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import app.cast.ui.CastUiState
import app.di.EventForwarder
import app.di.processEvent as onViewModelEvent
import app.di.uiState as viewModelUiState
import app.launcher.LauncherState
import app.main.actions.MainActivityState
import app.main.actions.MainViewModel
import app.main.actions.UiEvent
import app.main.state.ScreenState
import app.navigation.ActivityCallback
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.core.network.ConnectivityManager
import app1001.core.connection.NetworkStatus
import app1001.core.network.VpnDetector
import app1001.ui.navigation.NavigationItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf

/**
 * The main graph's builder as the graph (ScreenBuilder kind 7) builds it: the values it captures,
 * handed to MainNavigation.
 */
fun MainNavigation(
    statusState: StateFlow<ScreenState>,
    settingsState: StateFlow<CastUiState>,
    userState: ConnectivityManager,
    sessionState: VpnDetector,
    launcherState: LauncherState,
    viewModel: MainViewModel,
    themeState: StateFlow<Any>,
    pagerRouteState: MutableState<Any?>,
    drawerState: StateFlow<AuthState>,
    bottomBarState: EventForwarder,
    routeState: EventForwarder,
    eventHandler: Function<*>,
    navigator: Function<*>,
    deepLinkHandler: Function<*>,
    backStackState: app.di.ActivityAction,
    flagState: StateFlow<SafeModeActivationState>,
    argsState: ActivityCallback,
): NavGraphBuilder.() -> Unit = {
    // The graph holds the activity's intent state untyped; it only ever holds the activity's intents.
    @Suppress("UNCHECKED_CAST")
    MainNavigation(
        statusState, settingsState, userState, sessionState, launcherState, viewModel, themeState,
        pagerRouteState as MutableState<Intent?>, drawerState, bottomBarState, routeState, eventHandler, navigator, deepLinkHandler,
        backStackState, flagState, argsState
    )
}

/*
 * What MainNavigation reads, under its names: the shell state's fields, the network and VPN
 * watchers' values, and the view model's flows.
 */

internal val ScreenState.applicationStatus: ApplicationStatus get() = status
internal val ScreenState.items: ImmutableList<NavigationItem> get() = navigationItems
internal val ScreenState.otherItems: ImmutableList<NavigationItem> get() = subNavigationItems
internal val ScreenState.details: NavigationItem? get() = selectedContentDetails
internal val ScreenState.isLoading: Boolean get() = status == ApplicationStatus.NO_OP
internal val ScreenState.position: Long get() = errorBarDisableAfter
internal val ScreenState.isFlag: Boolean get() = isSearchEnabled
internal val ScreenState.isOther: Boolean get() = blockVpnConnections
internal val ScreenState.title: String get() = activeColorPalette
internal val ScreenState.text: String get() = headerLogoUrl

internal val ConnectivityManager.updates: Flow<NetworkStatus> get() = statusFlow(context)
internal val ConnectivityManager.current: NetworkStatus get() = currentStatus(context)

/** Whether a VPN is on; it is read when the destination is composed. */
internal val VpnDetector.current: Boolean get() = VpnDetector.isVpnActive(context)
internal val VpnDetector.updates: Flow<Boolean> get() = flowOf(current)

internal val MainViewModel.uiState: StateFlow<MainActivityState> get() = viewModelUiState
internal fun MainViewModel.processEvent(event: UiEvent) = onViewModelEvent(event)
internal val MainViewModel.screenEvents get() = ispSubscriptionState
/** What starts the subscription flow: the view model's sign-in and subscribe effects, as the shell hands them on. */
internal val MainViewModel.dialogEvents: Flow<Any> get() = subscriptionStarts

private class SubscriptionStarts : AutoCloseable {
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    override fun close() = Unit
}

/** Kept with the view model, so the shell's collector and the main screen share one flow. */
val MainViewModel.subscriptionStarts: MutableSharedFlow<Any>
    get() = (getCloseable<SubscriptionStarts>("subscription_starts") ?: SubscriptionStarts().also { addCloseable("subscription_starts", it) }).flow

/** The main screen shows no overlay over its content while the app is loading. */
internal val MainActivityState.showOutsideElement: Boolean get() = isAppLoading
