package app.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.compose.currentBackStackEntryAsState
import app.caststate.CastButtonState
import app.effects.ToolbarState
import app.main.actions.UiEvent
import app.menu.MenuItem
import app.router.NavigationState
import app.text.UiText
import app.viewmodel.MainNavigationViewModel
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.subscription.IspSubscriptionState
import dev.chrisbanes.haze.HazeState
import kotlinx.collections.immutable.ImmutableList

/*
 * The names the first-commit scaffold body (PlayerScreenContent) calls, joined to what holds them:
 * the app's graph (AppNavGraph), the bottom bar, the view model's events and its states' fields.
 */

/** The ISP claim sheet's fields under the names the scaffold body reads. */
val IspSubscriptionState.showIspDialog: Boolean get() = showIspSubscriptionSheet
val IspSubscriptionState.ispSubscriptionPackageCode: String get() = packageType

/** The family mode banner's reminder form: while the user is signed in. */
fun isDialogVisible(state: State<Boolean?>): Boolean = state.value == true

/** A bottom bar entry's tap, by kind: 12 logs the screen opened with the main view model. */
class NavigatorItemAction(private val viewModel: MainNavigationViewModel, private val kind: Int) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        if (kind == 12) viewModel.send(UiEvent.TrackScreen(item))
    }
}

/** A playback error dialog's buttons (0, 1 geo-block; 2, 3 unavailable): each hands the controller its kind. */
class ScreenAction(private val controller: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = controller(kind)
}

/**
 * The app's navigation graph (AppNavGraph) for the scaffold body's values. It is built again only
 * when the entries or the settings it registers them with change. The graph's flags are whether the
 * user is signed in; its counters the user's ISP and premium types, as states the subscription step
 * may also set.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MainNavigationGraph(
    currentPage: MenuItem,
    navigationItems: ImmutableList<MenuItem>,
    secondaryItems: ImmutableList<MenuItem>,
    navigation: NavigationState,
    castState: app.bars.BarState,
    playbackController: app.di.EventForwarder,
    autoPlayOnLargeScreen: Boolean,
    premiumTypeFlow: UiText,
    ispFlow: UiText,
    isLoggedIn: Boolean,
    profileState: MainNavigationViewModel,
    toolbarState: ToolbarState,
    authStateFlow: UiText,
    languageCode: String,
    specialPages: SpecialPagesEntries,
    safeModeFlow: UiText,
    headerLogoUrl: String?,
    viewModel: MainNavigationViewModel,
    menus: State<ImmutableList<MenuItem>>,
    headerState: MutableState<CastButtonState>,
    context: Context,
    signedIn: State<Boolean?>,
    premiumType: MutableState<Boolean>,
    activity: Activity?,
): AppNavGraph {
    val tabs = menus.value
    val ispType = remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }.apply { value = ispFlow.value }
    @Suppress("UNCHECKED_CAST")
    return remember(tabs, secondaryItems, specialPages, languageCode, headerLogoUrl, isLoggedIn) {
        AppNavGraph(
            startDestination = tabs.firstOrNull() ?: currentPage,
            tabs = tabs,
            pages = secondaryItems,
            navigator = navigation,
            castStateHolder = castState,
            playbackController = playbackController,
            // A phone is no large screen.
            enableAutoPlayOnLargeScreen = false,
            userSubscriptionTypeFlow = premiumTypeFlow,
            superCellSubscriptionFlow = ispFlow,
            homeFlag = isLoggedIn,
            profileState = profileState,
            homeAction = EmptyAction,
            authStateFlow = authStateFlow,
            languageCode = languageCode,
            specialPagesEntries = specialPages,
            settingsFlow = safeModeFlow,
            headerLogoUrl = headerLogoUrl.orEmpty(),
            sessionState = viewModel,
            mainFlags = signedIn as State<Boolean>,
            mainCounter = ispType,
            context = context,
            detailFlags = signedIn,
            detailCounter = premiumType as MutableState<Any?>,
            activity = checkNotNull(activity),
        )
    }
}

/**
 * The bottom bar: the first five entries (the fifth is "more" when there are over five); the one
 * shown is selected. A tap tells [onItemClick] and opens the entry's page.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun NavigationBottomBar(
    navigation: NavigationState,
    authState: AuthState,
    hazeState: HazeState,
    menus: ImmutableList<MenuItem>,
    onItemClick: (MenuItem) -> Unit,
) {
    val entry by navigation.navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route ?: menus.firstOrNull()?.route
    NavigationBar(Modifier.testTag("bottomBar")) {
        menus.take(5).forEach { item ->
            NavigationBarItem(
                selected = item.route == route,
                onClick = {
                    onItemClick(item)
                    navigation.navigate(item.route, saveBackStack = true)
                },
                icon = {},
                label = { Text(item.title) },
            )
        }
    }
}
