/*
 * Registers one navigation destination that collects the screen, settings, user, session, launcher
 * and view-model state into Compose state and passes them, with the remaining parameters, to
 * MainContent. MainContent is drawn only when the status holds usable data; otherwise the
 * destination composes nothing. A change in any collected value recomposes the destination.
 */
package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.di.ArgsState
import app.di.ConfigRequest
import app.di.EventForwarder
import app.launcher.LauncherState
import app.main.actions.MainViewModel
import app.main.state.ScreenState
import app.main.state.SettingsState
import app.navigation.MainContent
import app.player.PlayerEventHandler2
import app.session.ScanSpec
import app.session.ScanSpecState
import android.content.Intent
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.StateFlow

fun NavGraphBuilder.MainNavigation(
    statusState: StateFlow<ScreenState>,
    settingsState: StateFlow<SettingsState>,
    userState: ScanSpec,
    sessionState: ScanSpecState,
    launcherState: LauncherState,
    viewModel: MainViewModel,
    themeState: StateFlow<Any>,
    pagerRouteState: MutableState<Intent?>,
    drawerState: StateFlow<AuthState>,
    bottomBarState: EventForwarder,
    routeState: EventForwarder,
    eventHandler: Function<*>,
    navigator: Function<*>,
    deepLinkHandler: Function<*>,
    backStackState: ConfigRequest,
    flagState: StateFlow<SafeModeActivationState>,
    argsState: ArgsState,
) {
    // Navigation Compose shows this block when the current back stack route is exactly
    // main_destination.
    composable("main_destination") {
        val status by statusState.collectAsState()
        val settings by settingsState.collectAsState()
        // ScanSpec and ScanSpecState expose an updates flow plus a current value; seeding
        // collectAsState with current lets the first frame use it instead of waiting for an
        // emission.
        val user by userState.updates.collectAsState(initial = userState.current)
        val session by sessionState.updates.collectAsState(initial = sessionState.current)
        val launcher by launcherState.state.collectAsState()
        // Only showOutsideElement is read from this view-model state.
        val viewModelState by viewModel.uiState.collectAsState()

        // All four conditions must hold: status neither NO_OP nor ERROR, at least one item, and
        // non-null details; failing any one, for example an empty items list, leaves the
        // destination blank.
        if (status.applicationStatus != ApplicationStatus.NO_OP &&
            status.applicationStatus != ApplicationStatus.ERROR &&
            status.items.isNotEmpty() &&
            status.details != null
        ) {
            // Arguments are positional, so their order must match MainContent's parameter list;
            // details!! depends on the null check in the condition above.
            MainContent(
                viewModel::processEvent,
                session,
                status.applicationStatus,
                status.isLoading,
                status.position,
                status.details!!,
                status.items,
                status.otherItems,
                launcherState,
                launcher,
                themeState,
                viewModel.screenEvents,
                pagerRouteState,
                drawerState,
                user,
                settings,
                bottomBarState,
                routeState,
                eventHandler,
                navigator,
                deepLinkHandler,
                backStackState,
                status.isFlag,
                status.isOther,
                status.title,
                status.specialPages,
                flagState,
                viewModel.dialogEvents,
                viewModelState.showOutsideElement,
                argsState,
                status.text,
            )
        }
    }
}
