/*
 * Handles values from several flows in one FlowCollector class. The integer kind picks the branch,
 * and the untyped x and y hold what that branch needs: a navigation host, state holders, callbacks
 * or a downstream collector. Each branch casts the value, x and y to the types it expects, so a
 * mismatched kind, value or argument fails with ClassCastException at emit time. Kinds 2, 4 and 6
 * and the fallback pass something on to the collector in x, while the rest only navigate, call
 * back or update state.
 */
package app.di

import app.analytics.ConnectionAnalyticsEvent
import app.cast.ui.readBooleanState
import app.dispatch2.MutableStateHolder
import app.dispatch2.StateHolder
import app.groups.GroupChoice
import app.groups.GroupSpec
import app.images.ImageStateHolder
import app.json.AnalyticsRegistry
import app.main.actions.ConnectionConnected
import app.main.actions.ConnectionDisconnected
import app.main.actions.ConnectionState
import app.main.actions.FlowEvent
import app.main.actions.LoginFlow
import app.main.actions.MainUiState
import app.main.actions.SubscriptionFlow
import app.navigation.AppNavigator
import app.navigation.BackStackEntryHolder
import app.navigation.NavEvent
import app.navigation.NavigationController
import app.navigation.NavigationHost
import app.navigation.SearchNavigationAction
import app.navigation.navOptions
import app.playback.cast.ScanEvent
import app.scan.ScanResult
import app.scan.ScanState
import app.search.NavigateToAsset
import app.search.SearchDismissed
import app.search.SearchEvent
import app.signin.SignInRoutes
import app.ui.main.NavigationEvents
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector shared by several screens; [kind] selects what is done with each value.
 */
class DispatchingCollector(
    private val kind: Int,
    private val x: Any,
    private val y: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val e = value as BackStackEntryHolder
                // Redirects to the splash route only when the main destination is reached before
                // MainUiState reports the splash as complete with delay. Once that flag is true,
                // main entries pass through untouched.
                if (e.entry.route == "main_destination" &&
                    !((y as MutableStateHolder).value as MainUiState).isSplashCompleteWithDelay
                ) {
                    NavigationController.navigate(x as NavigationHost, "splash")
                }
            }

            1 -> {
                when (val e = value as SearchEvent) {
                    is NavigateToAsset -> (x as (Any?) -> Unit)(e.asset) // CastCallbackAdapter's function type
                    // A dismissal only sets the holder in y to true, and this branch never resets
                    // it to false.
                    SearchDismissed -> (y as MutableStateHolder).value = true
                }
            }

            2 -> {
                val state = value as ConnectionState
                // Connected and Disconnected track scan start and stop events. Any other state
                // tracks nothing but is still forwarded to x below.
                when (state) {
                    is ConnectionConnected -> {
                        AnalyticsRegistry.eventBus().track(ScanEvent.Start)
                        AnalyticsRegistry.eventBus().track(ConnectionAnalyticsEvent(state.connection, 10))
                    }
                    is ConnectionDisconnected -> {
                        AnalyticsRegistry.eventBus().track(ScanEvent.Stop)
                    }
                    else -> {}
                }
                (x as FlowCollector<ConnectionState>).emit(state)
            }

            3 -> {
                when (val e = value as FlowEvent) {
                    is LoginFlow -> {
                        NavigationController.navigate(
                            (x as AppNavigator).navigationHost,
                            SignInRoutes.route(
                                e.assetId,
                                false,
                                e.backToContentDetails,
                            ),
                            navOptions {
                                // Popping up to the navigation-events route inclusively removes
                                // that entry too, so it is not left on the back stack beneath
                                // sign-in.
                                popUpTo(NavigationEvents.route) {
                                    inclusive = true
                                }
                            },
                        )
                    }
                    is SubscriptionFlow -> {
                        (x as AppNavigator).show(
                            0,
                            readBooleanState(y as StateHolder),
                            assetId = e.assetId,
                        )
                    }
                }
            }

            4 -> {
                val result = value as ScanResult
                val typeName = (y as ScanState)
                // Results are dropped, not buffered, while the ScanState in y is paused, and
                // paused is read afresh for each result.
                if (!typeName.paused) {
                    (x as FlowCollector<ScanResult>).emit(result)
                }
            }

            5 -> {
                when (value as NavEvent) {
                    NavEvent.Back -> (x as () -> Unit)()
                    NavEvent.Home -> (y as SearchNavigationAction)()
                }
            }

            6 -> {
                val selected = value as Boolean
                // Unit is emitted downstream whether or not the group was selected, so the next
                // collector runs for false values too.
                if (selected) {
                    (y as GroupSpec).select(GroupChoice)
                }
                (x as FlowCollector<Unit>).emit(Unit)
            }

            else -> {
                val response = value as MikaConfigurationResponse
                (y as ImageStateHolder).state.update {
                    // MutableStateFlow.update may rerun this lambda if the state changes
                    // concurrently, which only costs another copy of the current value with the
                    // new resizer URL.
                    it.copy(imageResizerServiceUrl = response.services.imageResizerServiceUrl)
                }
                (x as FlowCollector<Unit>).emit(Unit)
            }
        }
    }
}
