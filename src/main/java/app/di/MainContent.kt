package app.di

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.config.StartupConfig
import app.dispatch2.ThemeSettingsHolder
import app.layout.LayoutInfo
import app.main.actions.MainViewModel
import app.main.actions.UiEvent
import app.player.PlayerEventHandler2
import app1001.ui.layout.DisplayMode
import joins.callComposable
import mobile.app.Mobile1001Activity
import ratingstate.RatingDialogState
import settings.ThemeSettings

/**
 * The activity's themed content, as a composable lambda in compiled form: the splash root, which
 * hosts the navigation graph that ScreenBuilder (kind 7) builds from the splash, with the shell's
 * sheets and dialogs. Startup routing runs beside it, in MainScreenContent.
 */
class MainContent(
    private val layoutInfo: LayoutInfo,
    private val statusState: State<*>,
    private val navController: NavHostController,
    private val processEvent: (UiEvent) -> Unit,
    private val uiState: State<*>,
    private val activity: Mobile1001Activity,
    private val windowState: State<*>,
    private val initialized: State<Boolean>,
    private val menuState: State<*>,
    private val messageState: State<*>,
    private val playerState: State<*>,
    private val authState: State<*>,
    private val baseState: State<*>,
    private val profileState: State<*>,
    private val offlineState: State<*>,
    private val castState: State<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The launch intent is kept once, for the main destination's deep links.
        composer.startReplaceGroup(-1482233412)
        var intentState = composer.rememberedValue()
        if (intentState === Composer.Empty) {
            intentState = mutableStateOf<Intent?>(activity.intent)
            composer.updateRememberedValue(intentState)
        }
        composer.endReplaceGroup()
        callComposable(composer) { Root(intentState as MutableState<*>) }
    }

    @androidx.compose.runtime.Composable
    private fun Root(intentState: MutableState<*>) {
        val viewModel = activity.viewModel
        // The view model's onEvent as the bound reference the shell's callbacks send their events to.
        val onEvent = remember(viewModel) {
            PlayerEventHandler2(1, viewModel, MainViewModel::class.java, "onEvent", "onEvent(Lapp/main/actions/UiEvent;)V", 0, 0)
        }
        val themeSettings = remember { ThemeSettings(null) }
        val themeState = remember { mutableStateOf(ThemeSettingsHolder(themeSettings)) }
        // Shown while the loading overlay is up; its close button hides it.
        val loadingState = remember { mutableStateOf(false) }
        val loadingIndicatorState = remember { mutableStateOf<Boolean?>(false) }
        // The rating prompt shows while the view model's rating controller has one due.
        val ratingDue = viewModel.contentRatingController.ratingFlow.collectAsState()
        val ratingState = remember(ratingDue.value) { mutableStateOf(RatingDialogState(ratingDue.value, mutableStateOf<Any?>(null))) }
        val telecomsState = viewModel.telecomsState.collectAsState()
        val premiumTypeState = viewModel.premiumContentTypeState.collectAsState()
        val forceUpdateState = viewModel.isForceUpdateRequired.collectAsState()
        val safeModeState = viewModel.safeModeState.collectAsState()
        // The splash screen sets this when it completes; the view model is then told, and lets the
        // main destination show.
        val splashDone = remember { mutableStateOf(false) }
        LaunchedEffect(splashDone.value) {
            if (splashDone.value) processEvent(UiEvent.SplashFinished)
        }
        // The configuration's display mode sets the direction; by default Arabic is laid out right to left.
        val appState = viewModel.appState.collectAsState()
        val localeCode = (statusState.value as StartupConfig).localeCode
        val direction = when (appState.value.displayMode) {
            DisplayMode.RTL -> LayoutDirection.Rtl
            DisplayMode.LTR -> LayoutDirection.Ltr
            DisplayMode.DEFAULT -> if (localeCode == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr
        }
        // collectAsState hands back the mutable state it writes each value to; the host reads them.
        CompositionLocalProvider(LocalLayoutDirection provides direction) {
            SplashRootScreen(
                themeSettings, themeState, navController, onEvent, uiState as MutableState<*>, activity,
                splashDone, loadingState, loadingState, messageState as MutableState<*>,
                telecomsState as MutableState<*>, premiumTypeState as MutableState<*>, loadingIndicatorState,
                ratingState, forceUpdateState as MutableState<*>, safeModeState as MutableState<*>, intentState
            ).invoke(currentComposer, 0)
        }
    }
}
