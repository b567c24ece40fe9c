package app.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.effects.ToolbarState
import app.launcher.LauncherState
import app.account.dialog.IspClaimError
import app1001.common.domain.model.subscription.IspSubscriptionState
import app.main.actions.LoginFlow
import app.main.actions.SubscriptionFlow
import auth.SignInRoutes
import app.main.actions.UiEvent
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import tv.app1001.android.R

/*
 * The pieces the main screen (MainScreenKt) is built from: its navigation and scroll state, the
 * bottom bar with "more", the page area (the app's navigation graph), the cast and safe-mode banners.
 */

/** The main screen's navigation: its own back stack of pages, and the scaffold's state. */
typealias NavigationStateHolder = app.ui.main.ComposableLambda

@Composable
fun rememberNavigationStateHolder(): NavigationStateHolder {
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    return remember(navController, scaffoldState) { NavigationStateHolder(navController, scaffoldState) }
}

@Composable
fun rememberToolbarState(): ToolbarState = remember { ToolbarState() }

/** The header over the pages: how far it is scrolled and how it is drawn. */
data class HeaderState(val scrollOffset: Int, val style: HeaderStyle)

enum class HeaderStyle { None }

/** Sizes shared by the main screen's banners. */
object Dimensions {
    val horizontalMargin = 16.dp
    val verticalMargin = 8.dp
}

/** Whether the user is signed in, in the call form the screens use. */
fun AuthState.isLoggedIn(): Boolean = isLoggedIn

/** The menus the user may open: an entry that needs a signed-in user is left out for others. */
fun KmmList<ContentDetails>.visibleFor(authState: AuthState): KmmList<ContentDetails> =
    filter { !it.loginRequired || authState.isLoggedIn() }.toImmutableList()

/** The bottom bar's entries: "more" fifth when there are over five, the starting menu first. */
fun menusStartingWith(menus: KmmList<ContentDetails>, startingMenu: ContentDetails): KmmList<ContentDetails> =
    NavigationItemsProvider(mutableStateOf(menus), startingMenu)()

/** Colours the activity's status and navigation bars. */
@Composable
fun SystemBarsColor(statusBarColor: Color, navigationBarColor: Color) {
    val window = LocalActivity.current?.window ?: return
    SideEffect {
        @Suppress("DEPRECATION")
        window.statusBarColor = statusBarColor.toArgb()
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigationBarColor.toArgb()
    }
}

/** Hands the activity's callback the view model's event function, so the activity's events reach it. */
fun startEventForwarding(mainViewModel: ScreenViewModel?, eventForwarder: EventForwarder?) {
    if (mainViewModel != null) eventForwarder?.invoke(mainViewModel)
}

/**
 * Each emission starts the subscription flow: sign-in first for a user who is not signed in, the
 * voucher screen for a voucher flow.
 */
suspend fun collectSubscriptionFlowStarts(
    starts: Flow<Any>,
    navigationState: NavigationStateHolder,
    isUserLoggedIn: State<Boolean>,
) {
    starts.collect {
        val route = when {
            // The sign-in goes on to what asked for it: the subscription, or back to the content.
            !isUserLoggedIn.value -> SignInRoutes.builder.build(
                (it as? LoginFlow)?.assetId ?: (it as? SubscriptionFlow)?.assetId.orEmpty(),
                it is SubscriptionFlow,
                (it as? LoginFlow)?.backToContentDetails ?: false,
            )
            it is SubscriptionFlow && it.isVoucherFlow -> "voucher_destination"
            else -> "subscription_destination"
        }
        navigationState.navController.navigate(route)
    }
}

/** Opens the "more" page when asked to. */
fun openMenuIfRequested(showMenu: Boolean, navigationState: NavigationStateHolder) {
    if (showMenu) navigationState.navigate(moreMenuEntry.route, saveBackStack = true)
}

/** Hides the bottom bar while the content scrolls down and shows it again when it scrolls up. */
class BottomBarScrollConnection(private val isBottomBarVisible: MutableState<Boolean>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < -1f) isBottomBarVisible.value = false
        if (available.y > 1f) isBottomBarVisible.value = true
        return Offset.Zero
    }
}

/* The cast state as the main screen follows it. */

fun updateCastStatus(castState: CastState, castStatus: MutableState<CastPlaybackStatus>) {
    castStatus.value = castState.playback.status
}

/** A cast session is handled by the cast screens (a later job); the main screen only follows it. */
@Suppress("UNUSED_PARAMETER")
fun handleCastSession(castState: CastState, castHandler: CastHandler?) = Unit

/** The status shown is the device's while it is connected with media loaded, idle otherwise. */
fun observeCastMedia(castState: CastState, castStatus: MutableState<CastPlaybackStatus>) {
    val playing = castState.connection == app.cast.ui.CastConnection.CONNECTED &&
        castState.session != null && castState.playback.mediaInfo != null
    castStatus.value = if (playing) castState.playback.status else CastPlaybackStatus.IDLE
}

/** A failed connection shows the error banner. */
fun observeCastErrors(castState: CastState, showCastError: MutableState<Boolean>) {
    if (castState.connection == app.cast.ui.CastConnection.FAILED) showCastError.value = true
}

@Composable
fun CastConnectionErrorBanner(visible: Boolean, onDismiss: () -> Unit, modifier: Modifier) {
    AnimatedVisibility(visible = visible, modifier = modifier) {
        Surface(color = AppTheme.colors.buttonBackground) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.castConnectionError), Modifier.weight(1f).padding(Dimensions.horizontalMargin))
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
            }
        }
    }
}

@Composable
fun SafeModeBannerContent(showReminder: Boolean, state: SafeModeActivationState, onButtonClick: () -> Unit) {
    // The banner tells of family mode while it is on.
    if (!state.activateSafeMode) return
    Surface(color = AppTheme.colors.buttonBackground) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.familyModeFeatureName), Modifier.weight(1f).padding(Dimensions.horizontalMargin))
            TextButton(onClick = onButtonClick, enabled = !state.isLoading) {
                Text(stringResource(if (showReminder) R.string.later else R.string.ok))
            }
        }
    }
}

/** The activation sheets an opening intent asks for are a later job's; nothing is shown yet. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ActivationSheetHost(intent: Any?, navigationState: NavigationStateHolder) = Unit

/**
 * The scaffold's body, as the main screen calls it: the first-commit PlayerScreenContent over the values
 * the main screen hands it, in its order. The "more" page lists the entries past the bar's first five.
 * What the first-commit body has no value for: no playback error (the main screen's cast state
 * carries none), the view model's states as the mutable states they are.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun MainScaffoldContent(
    paddingValues: PaddingValues,
    connectionState: ConnectionState,
    showSplash: Boolean,
    isDarkTheme: Boolean,
    launchTime: Long,
    castError: CastErrorState,
    playerEventHandler: PlayerEventHandler?,
    mainViewModel: ScreenViewModel?,
    toolbarState: ToolbarState,
    navigationState: NavigationStateHolder,
    applicationStatus: ApplicationStatus,
    startingNavigationMenu: ContentDetails,
    navigationMenus: KmmList<ContentDetails>,
    subNavigationRoutes: KmmList<ContentDetails>,
    loginPromptState: LoginPromptState?,
    miniPlayerEventHandler: PlayerEventHandler?,
    isOffline: Boolean,
    userSubscriptionTypeFlow: StateFlow<SubscriptionType>,
    ispSubscriptionFlow: StateFlow<SubscriptionType>,
    isLoggedIn: Boolean,
    contentViewModel: ScreenViewModel?,
    toolbarController: ToolbarController?,
    authStateFlow: StateFlow<AuthState>,
    localeCode: String,
    specialPagesEntries: SpecialPagesEntries,
    safeModeActivationStateFlow: StateFlow<SafeModeActivationState>,
    headerLogoUrl: String,
    bottomNavigationMenus: State<KmmList<ContentDetails>>,
    headerState: MutableState<HeaderState>,
    context: Context,
    isUserLoggedIn: State<Boolean>,
    userSubscriptionType: State<SubscriptionType>,
    activity: Activity?,
    sessionsViewModel: SessionsViewModel?,
    isBottomBarVisible: MutableState<Boolean>,
    selectedMenuIndex: State<Int>,
    safeModeActivationState: State<SafeModeActivationState>,
    authState: State<AuthState>,
    ispSubscription: State<SubscriptionType>,
) {
    CompositionLocalProvider(LocalMoreMenus provides bottomNavigationMenus.value.drop(5)) {
        PlayerScreenContent(
            connectionState, showSplash, isDarkTheme, launchTime, null, checkNotNull(playerEventHandler),
            checkNotNull(mainViewModel), toolbarState, navigationState, applicationStatus, startingNavigationMenu,
            navigationMenus, subNavigationRoutes, loginPromptState ?: remember { LauncherState() },
            checkNotNull(miniPlayerEventHandler), isOffline, userSubscriptionTypeFlow, ispSubscriptionFlow, isLoggedIn,
            contentViewModel ?: { _: Any? -> }, toolbarState, authStateFlow, localeCode, specialPagesEntries,
            safeModeActivationStateFlow, headerLogoUrl, bottomNavigationMenus, headerState, context, isUserLoggedIn,
            userSubscriptionType as MutableState<Boolean>, activity, checkNotNull(sessionsViewModel), isBottomBarVisible,
            selectedMenuIndex, safeModeActivationState as MutableState<SafeModeActivationState>,
            authState as MutableState<AuthState>, ispSubscription as MutableState<IspSubscriptionState>,
        )(paddingValues)
    }
    IspClaimError(ispSubscriptionFlow)
}
