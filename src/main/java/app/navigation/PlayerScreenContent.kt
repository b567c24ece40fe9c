/*
 * Composes the main screen from values captured in the constructor, so callers only invoke it with
 * the inner padding. A padded Box hosts the navigation graph and, over its bottom edge, the safe
 * mode banner and navigation bars; the cast button, content overlay, mini player and dialogs
 * follow outside that Box. Reading the State holders' values inside invoke makes this scope
 * recompose when they change, while the child actions are remembered against the navigator or the
 * retry controller.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.bars.BarState
import app.castbutton.CastButton
import app.caststate.CastButtonState
import app.common.StateAction
import app.components.BottomNavigationBar
import app.components.NavigationHost
import app1001.core.connection.NetworkStatus.Connected as ContentReady
import app1001.core.connection.NetworkStatus as ContentState
import app.dialogs.ErrorDialog
import app.effects.ToolbarState
import app.isp.IspSubscriptionDialog
import app.menu.MenuItem
import app.miniplayer.MiniPlayer
import app.overlay.ContentOverlay
import app.playback.ContentUnavailable
import app.playback.GeoBlocked
import app.playback.PlaybackError
import app.router.NavigationState
import app.safemode.SafeModeDialog
import app.screen.NavigationColors
import app.di.EventForwarder as ScreenController
import app.subscription.IspSubscribeAction
import app.text.UiText
import app.theme.Dimens
import app.viewmodel.MainNavigationViewModel
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.collections.immutable.ImmutableList
import tv.app1001.android.R

/**
 * Plain constructor values such as showPlayer or playbackError are fixed per instance, so showing
 * new ones needs a new instance; the State holders are read fresh on each invoke.
 */
internal class PlayerScreenContent(
    private val contentState: ContentState,
    private val showPlayer: Boolean,
    private val canPlay: Boolean,
    private val startPositionMs: Long,
    private val playbackError: PlaybackError?,
    private val retryAction: ScreenController,
    private val navigator: MainNavigationViewModel,
    private val hazeState: HazeState,
    private val navHostController: NavigationState,
    private val applicationStatus: ApplicationStatus,
    private val currentPage: MenuItem,
    private val navigationItems: ImmutableList<MenuItem>,
    private val secondaryItems: ImmutableList<MenuItem>,
    private val topBarState: BarState,
    private val closeAction: ScreenController,
    private val hasSafeModeBanner: Boolean,
    private val headerText: UiText,
    private val subtitleText: UiText,
    private val isLive: Boolean,
    private val clickHandler: MainNavigationViewModel,
    private val toolbarState: ToolbarState,
    private val errorMessage: UiText,
    private val contentTitle: String,
    private val specialPages: SpecialPagesEntries,
    private val footerText: UiText,
    private val routeName: String?,
    private val pageState: State<ImmutableList<MenuItem>>,
    private val ispPlanState: MutableState<CastButtonState>,
    private val appContext: Context,
    private val dialogVisibleState: State<Boolean?>,
    private val ispDialogState: MutableState<Boolean>,
    private val hostActivity: Activity?,
    private val colorScheme: NavigationColors,
    private val safeModeEnabledFlow: MutableState<Boolean>,
    private val safeModeFailureCountFlow: State<Int>,
    private val safeModeFlow: MutableState<SafeModeActivationState>,
    private val authStateFlow: MutableState<AuthState>,
    private val ispSubscriptionFlow: MutableState<IspSubscriptionState>
) {
    @Composable
    operator fun invoke(innerPaddingModifier: PaddingValues) {
        // Only ContentReady counts as ready; any other status hides the bottom area and passes
        // false to ContentOverlay.
        val isEntitlementAvailable = contentState is ContentReady

        // The caller's padding is applied once here, so the navigation host and the bottom Column
        // share the same inset area.
        Box(modifier = Modifier.fillMaxSize().padding(innerPaddingModifier)) {
            // hazeSource marks what the host draws as the blur source for hazeState, the same
            // state later handed to NavigationBottomBar.
            NavigationHost(
                navHostController.navController,
                "navigation_destination",
                Modifier.hazeSource(hazeState),
                builder = MainNavigationGraph(
                    currentPage,
                    navigationItems,
                    secondaryItems,
                    navHostController,
                    topBarState,
                    closeAction,
                    hasSafeModeBanner,
                    headerText,
                    subtitleText,
                    isLive,
                    clickHandler,
                    toolbarState,
                    errorMessage,
                    contentTitle,
                    specialPages,
                    footerText,
                    routeName,
                    navigator,
                    pageState,
                    ispPlanState,
                    appContext,
                    dialogVisibleState,
                    ispDialogState,
                    hostActivity
                )
            )

            // The bottom area with the safe mode banner and navigation bars is only shown for ready content in an active app.
            if (isEntitlementAvailable && applicationStatus == ApplicationStatus.ACTIVE) {
                // Aligned to BottomCenter inside the Box, the Column draws over the lower part of
                // the navigation host instead of taking space from it.
                Column(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Example: enabled with a failure count of 2 gives false, so true needs
                    // exactly zero failures.
                    val shouldShowSafeMode = safeModeEnabledFlow.value && safeModeFailureCountFlow.value == 0
                    // Keying remember on navigator rebuilds the action only when the navigator
                    // instance changes, keeping the callback stable across recompositions; each
                    // call site passes its own integer.
                    SafeModeBanner(
                        shouldShowSafeMode,
                        isDialogVisible(dialogVisibleState),
                        remember(navigator) { NavigatorAction(navigator, 1) },
                        safeModeFlow.value,
                        Modifier.padding(12.dp)
                    )
                    BottomNavigationBar(
                        Modifier.fillMaxWidth(),
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        topBarState,
                        colorScheme
                    )
                    // Reading authStateFlow and pageState here recomposes this bar whenever either
                    // holder gets a new value.
                    NavigationBottomBar(
                        navHostController,
                        authStateFlow.value,
                        hazeState,
                        pageState.value,
                        remember(navigator) { NavigatorItemAction(navigator, 12) }
                    )
                }
            }
        }

        // Placed by the caller's layout, not the Box; statusBarsPadding keeps it below the status
        // bar. The keyless remember keeps the first StateAction built here while this call site
        // stays in composition.
        CastButton(
            ispPlanState.value,
            Modifier.statusBarsPadding().padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
            remember { StateAction(ispPlanState, 4) }
        )
        // Gets the same inner padding as the Box plus the readiness flag computed above.
        ContentOverlay(innerPaddingModifier, isEntitlementAvailable)
        // The visibility flag is true only when both showPlayer and canPlay are true.
        MiniPlayer(innerPaddingModifier, showPlayer && canPlay, startPositionMs)

        // GeoBlocked and ContentUnavailable are matched by equality; null or any other error shows
        // no dialog. Each dialog's confirm and dismiss actions are remembered against retryAction
        // with distinct codes 0 to 3.
        when (playbackError) {
            GeoBlocked -> ErrorDialog(
                R.string.geoblockContentErrorDescription,
                onConfirm = remember(retryAction) { ScreenAction(retryAction, 0) },
                onDismiss = remember(retryAction) { ScreenAction(retryAction, 1) }
            )
            ContentUnavailable -> ErrorDialog(
                R.string.videoPlayerContentUnavailable,
                onConfirm = remember(retryAction) { ScreenAction(retryAction, 2) },
                onDismiss = remember(retryAction) { ScreenAction(retryAction, 3) }
            )
            else -> Unit
        }

        // All four fields are read from the same holder during one composition, so they describe a
        // single IspSubscriptionState value.
        val showIspDialog = ispSubscriptionFlow.value.showIspDialog
        val ispName = ispSubscriptionFlow.value.ispName
        val eligibleIspPremium = ispSubscriptionFlow.value.isEligibleIspPremium
        val ispSubscriptionPackageCode = ispSubscriptionFlow.value.ispSubscriptionPackageCode
        // IspSubscribeAction is not remembered, so a new instance is built on every recomposition
        // of this scope.
        IspSubscriptionDialog(
            showIspDialog,
            ispName,
            remember(navigator) { NavigatorAction(navigator, 5) },
            remember(navigator) { NavigatorAction(navigator, 6) },
            IspSubscribeAction(
                navHostController,
                navigator,
                appContext,
                ispSubscriptionFlow,
                dialogVisibleState,
                ispDialogState,
                1
            ),
            eligibleIspPremium,
            ispSubscriptionPackageCode
        )

        // Visibility comes from safeModeFlow, the holder that also feeds the banner's activation
        // state, so one update reaches both.
        SafeModeDialog(
            safeModeFlow.value.showSafeModeDialog,
            remember(navigator) { NavigatorAction(navigator, 2) },
            remember(navigator) { NavigatorAction(navigator, 3) },
            remember(navigator) { NavigatorAction(navigator, 4) }
        )
    }
}
