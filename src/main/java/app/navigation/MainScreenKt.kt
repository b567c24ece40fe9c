/*
 * Builds the main screen in Compose. MainContent turns the auth, subscription, safe-mode and ISP
 * flows into Compose state and filters the navigation menus by auth state. It works out the
 * selected bottom menu from the current back stack route and passes all of this to
 * MainScaffoldContent inside a Scaffold. After the Scaffold it draws an activation sheet and a
 * cast error banner, and runs keyed effects for cast playback, session, connection and media, and
 * for a menu request. MenuItemRow and SafeModeBanner are separate pieces: a rounded clickable
 * icon-and-text row, and an animated wrapper around the safe-mode banner content.
 */
package app.navigation

import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import tv.app1001.android.R

/**
 * The clickable Surface overload that takes onClick is experimental in Compose Material, which is
 * why the opt-in is needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MenuItemRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border and the fill use the same colour and the same 16.dp shape, so the border blends
    // into the background. wrapContentSize lets the surface shrink to the icon plus the text.
    Surface(
        onClick = onClick,
        modifier = modifier
            .wrapContentSize()
            .border(1.5.dp, AppTheme.colors.buttonBackground, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        color = AppTheme.colors.buttonBackground,
    ) {
        Row {
            // The content description is null, so accessibility services announce only the text
            // next to the icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_family_mode),
                contentDescription = null,
            )
            Text(text = text)
        }
    }
}

/**
 * Built with positional arguments, so their order must match the ContentDetails constructor. The
 * page uses the MORE template, and "more" is given both as the first and the last string.
 */
val moreMenuEntry = ContentDetails(
    "more",
    "hamburger",
    Page(template = Page.Template.MORE),
    false,
    false,
    "more",
)

/**
 * Only some parameters are consumed here: castState, castHandler, eventForwarder, intentState and
 * showMenu feed effects and hosts. The rest are forwarded unchanged to MainScaffoldContent,
 * together with the states derived below.
 */
@Composable
fun MainContent(
    mainViewModel: ScreenViewModel?,
    showSplash: Boolean,
    applicationStatus: ApplicationStatus,
    isDarkTheme: Boolean,
    launchTime: Long,
    startingNavigationMenu: ContentDetails,
    navigationMenus: KmmList<ContentDetails>,
    subNavigationRoutes: KmmList<ContentDetails>,
    loginPromptState: LoginPromptState?,
    castState: CastState,
    userSubscriptionTypeFlow: StateFlow<SubscriptionType>,
    ispSubscriptionFlow: StateFlow<SubscriptionType>,
    intentState: MutableState<Intent?>,
    authStateFlow: StateFlow<AuthState>,
    connectionState: ConnectionState,
    castError: CastErrorState,
    playerEventHandler: PlayerEventHandler?,
    miniPlayerEventHandler: PlayerEventHandler?,
    contentViewModel: ScreenViewModel?,
    toolbarController: ToolbarController?,
    castHandler: CastHandler?,
    sessionsViewModel: SessionsViewModel?,
    isLoggedIn: Boolean,
    isOffline: Boolean,
    localeCode: String,
    specialPagesEntries: SpecialPagesEntries,
    safeModeActivationStateFlow: StateFlow<SafeModeActivationState>,
    startSubscriptionFlowEffect: Flow<Any>,
    showMenu: Boolean,
    eventForwarder: EventForwarder?,
    headerLogoUrl: String,
) {
    SystemBarsColor(
        statusBarColor = AppTheme.colors.background,
        navigationBarColor = AppTheme.colors.background,
    )
    // Keyed on Unit, so this runs once when MainContent enters composition. It keeps the
    // mainViewModel and eventForwarder it captured then, even if later recompositions pass
    // different ones.
    LaunchedEffect(Unit) {
        startEventForwarding(mainViewModel, eventForwarder)
    }

    // This return comes after the bar colours and event forwarding, so those still apply while the
    // menu list is empty. Everything below, including its remembered state, is skipped until menus
    // arrive, and is then created fresh.
    if (navigationMenus.isEmpty()) return

    val navigationState = rememberNavigationStateHolder()

    // collectAsState uses each StateFlow's current value as the initial value, and recomposes
    // readers of .value whenever the flow emits.
    val authState = authStateFlow.collectAsState()
    val userSubscriptionType = userSubscriptionTypeFlow.collectAsState()
    val safeModeActivationState = safeModeActivationStateFlow.collectAsState()
    val ispSubscription = ispSubscriptionFlow.collectAsState()

    // Recreated on each auth change because of the key. Its lambda reads the authState State
    // object, so an older instance still held by the subscription effect keeps following auth
    // changes.
    val isUserLoggedIn = remember(authState.value) {
        derivedStateOf { authState.value.isLoggedIn() }
    }
    // Starts as HeaderState(0, HeaderStyle.None). It is remembered without keys, so it survives
    // recomposition, and the same MutableState is handed to MainScaffoldContent.
    val headerState = remember { mutableStateOf(HeaderState(0, HeaderStyle.None)) }
    // Keyed on both the auth state and the menu list, so the visible menus are recomputed when
    // either one changes.
    val visibleNavigationMenus = remember(authState.value, navigationMenus) {
        derivedStateOf { navigationMenus.visibleFor(authState.value) }
    }

    // A new flow instance cancels the running collection and starts another. Recomposing with the
    // same instance leaves the collection running.
    LaunchedEffect(startSubscriptionFlowEffect) {
        collectSubscriptionFlowStarts(startSubscriptionFlowEffect, navigationState, isUserLoggedIn)
    }

    // castStatus starts at IDLE and is written by the cast effects below. showCastError controls
    // the error banner.
    val castStatus = remember { mutableStateOf(CastPlaybackStatus.IDLE) }
    val showCastError = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Rebuilt whenever the visible menu list changes. menusStartingWith receives that list and
    // startingNavigationMenu.
    val bottomNavigationMenus = remember(visibleNavigationMenus.value) {
        derivedStateOf { menusStartingWith(visibleNavigationMenus.value, startingNavigationMenu) }
    }

    // Recomposes MainContent on every navigation. If neither the back stack nor the bottom menus
    // give a route, currentRoute becomes "noop".
    val currentBackStackEntry = navigationState.navController.currentBackStackEntryAsState()
    // Before the first destination is shown, the first bottom menu route stands in for the current one.
    val currentRoute = currentBackStackEntry.value?.destination?.route
        ?: bottomNavigationMenus.value.firstOrNull()?.route
        ?: "noop"
    // Example: with bottom routes [home, search, more] and the route "search", the index is 1. A
    // route that is not in the list gives -1. The key refreshes the captured currentRoute, and
    // structural equality notifies readers only when the index number actually changes.
    val selectedMenuIndex = remember(currentBackStackEntry.value) {
        derivedStateOf(structuralEqualityPolicy()) {
            bottomNavigationMenus.value.indexOfFirst { it.route == currentRoute }
        }
    }

    // Starts as true. The same MutableState is written through BottomBarScrollConnection and read
    // by MainScaffoldContent.
    val isBottomBarVisible = remember { mutableStateOf(true) }
    val bottomBarScrollConnection = remember { BottomBarScrollConnection(isBottomBarVisible) }
    val toolbarState = rememberToolbarState()

    // nestedScroll on the Scaffold root lets the connection see scrolls from scrollable children
    // of the content. The FAB slot is EmptyContentLambda, so the FAB position and docking
    // arguments change nothing visible.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(bottomBarScrollConnection),
        scaffoldState = navigationState.scaffoldState,
        snackbarHost = ScaffoldSnackbarHost,
        floatingActionButton = EmptyContentLambda,
        floatingActionButtonPosition = FabPosition.End,
        isFloatingActionButtonDocked = false,
    ) { paddingValues ->
        MainScaffoldContent(
            paddingValues = paddingValues,
            connectionState = connectionState,
            showSplash = showSplash,
            isDarkTheme = isDarkTheme,
            launchTime = launchTime,
            castError = castError,
            playerEventHandler = playerEventHandler,
            mainViewModel = mainViewModel,
            toolbarState = toolbarState,
            navigationState = navigationState,
            applicationStatus = applicationStatus,
            startingNavigationMenu = startingNavigationMenu,
            navigationMenus = navigationMenus,
            subNavigationRoutes = subNavigationRoutes,
            loginPromptState = loginPromptState,
            miniPlayerEventHandler = miniPlayerEventHandler,
            isOffline = isOffline,
            userSubscriptionTypeFlow = userSubscriptionTypeFlow,
            ispSubscriptionFlow = ispSubscriptionFlow,
            isLoggedIn = isLoggedIn,
            contentViewModel = contentViewModel,
            toolbarController = toolbarController,
            authStateFlow = authStateFlow,
            localeCode = localeCode,
            specialPagesEntries = specialPagesEntries,
            safeModeActivationStateFlow = safeModeActivationStateFlow,
            headerLogoUrl = headerLogoUrl,
            bottomNavigationMenus = bottomNavigationMenus,
            headerState = headerState,
            context = context,
            isUserLoggedIn = isUserLoggedIn,
            userSubscriptionType = userSubscriptionType,
            activity = activity,
            sessionsViewModel = sessionsViewModel,
            isBottomBarVisible = isBottomBarVisible,
            selectedMenuIndex = selectedMenuIndex,
            safeModeActivationState = safeModeActivationState,
            authState = authState,
            ispSubscription = ispSubscription,
        )
    }

    // Reading intentState.value here makes MainContent recompose when the intent changes.
    ActivationSheetHost(intentState.value, navigationState)

    // Each cast effect restarts only when its own keys change. Example: a new castState.session
    // restarts the session and media effects, but not the status or error effects.
    LaunchedEffect(castState.playback.status) {
        updateCastStatus(castState, castStatus)
    }
    LaunchedEffect(castState.session) {
        handleCastSession(castState, castHandler)
    }
    LaunchedEffect(castState.connection, castState.session, castState.playback.mediaInfo) {
        observeCastMedia(castState, castStatus)
    }
    LaunchedEffect(castState.connection) {
        observeCastErrors(castState, showCastError)
    }

    // Dismissing sets showCastError to false. observeCastErrors is given the same state, so it can
    // set it again.
    CastConnectionErrorBanner(
        visible = showCastError.value,
        onDismiss = { showCastError.value = false },
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = Dimensions.horizontalMargin, vertical = Dimensions.verticalMargin),
    )

    // Runs on first composition and then only when showMenu changes value. A true that stays true
    // triggers nothing more.
    LaunchedEffect(showMenu) {
        openMenuIfRequested(showMenu, navigationState)
    }
}

/**
 * The offsets -it move the banner by its full height above its place. Example: a 56px banner
 * enters from y = -56, slides to 0, and leaves the same way while fading.
 */
@Composable
fun SafeModeBanner(
    isVisible: Boolean,
    showReminder: Boolean,
    onButtonClick: () -> Unit,
    state: SafeModeActivationState,
    modifier: Modifier,
) {
    androidx.compose.animation.AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { -it }),
    ) {
        SafeModeBannerContent(
            showReminder = showReminder,
            state = state,
            onButtonClick = onButtonClick,
        )
    }
}
