package home

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.auth.AuthComposable
import app.container.ByJavaClass
import app.container.ViewModelFactory
import app.di.AppComponent
import app.di.PageHolder
import app.di.PageViewModelComponent
import app.main.actions.MainViewModel
import app.mapper.LocalPageContainers
import app.navigation.AssetClickAction
import app.navigation.NavigationActionLambda
import app.navigation.RouteComposable
import app.navigation.SearchNavigationAction
import app.page.BufferSpec
import app.player.PlayerEventHandler2
import app.ui.main.ComposableLambda
import app.ui.page.PageContent
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import flows.ValueFlow
import kotlin.jvm.internal.CallableReference
import mobile.app.Mobile1001Activity
import rows.SwitchRow
import tv.app1001.android.R

/**
 * The content of a home page route (page/{pageId}), which no first-commit file holds: it loads the
 * page's containers from the CMS (the page's view model, BufferSpec, built by the first-commit
 * ViewModelFactory; the no-backend error with a retry while they fail), then hands the page to the
 * first-commit PageContent with the graph's actions: a card's tap opens its details
 * (navigateToDetail), a card that plays sends the play request (playbackAction), an external item
 * opens outside (contextAction), a container's "view all" tile its container's page (navigateToSeeAll), the search
 * icon the search screen (SearchNavigationAction, which also tells the main view model).
 */
@Suppress("UNCHECKED_CAST")
class HomePageContent(
    private val authStateFlow: ValueFlow,
    private val userSubscriptionTypeFlow: ValueFlow,
    private val navigateToDetail: (Asset) -> Unit,
    private val playbackAction: AssetClickAction,
    private val homeAction: () -> Unit,
    private val contextAction: (Asset) -> Unit,
    private val navigateToSeeAll: (Container) -> Unit,
    private val homeFlag: Boolean,
    private val sessionNavigatorAction: () -> Unit,
    private val upPress: () -> Unit,
    private val navigatorAction: () -> Unit,
    private val detailStateAction: () -> Unit,
    private val graphAction: (String) -> Unit,
    private val headerLogoUrl: String,
    private val page: Page,
) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val activity = LocalContext.current as ComponentActivity
        val component = remember(activity) {
            PageViewModelComponent(EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent)
        }
        val pageModel = viewModel<BufferSpec>(key = "page/${page.id}", factory = ByJavaClass(ViewModelFactory(1, PageHolder(component), page)))
        val containers by pageModel.containers.collectAsState()
        val isError by pageModel.isError.collectAsState()
        val loaded = containers
        if (isError) {
            AuthComposable.errorScreen(stringResource(R.string.error_no_backend), null, pageModel::retry)
        } else if (loaded == null) {
            Box(Modifier.fillMaxSize().testTag("page_loading"))
        } else {
            // The graph's navigator, which its references are bound to.
            val navigator = (upPress as CallableReference).boundReceiver as ComposableLambda
            val viewModel = (activity as Mobile1001Activity).viewModel
            val onEvent = remember(viewModel) {
                PlayerEventHandler2(1, viewModel, MainViewModel::class.java, "onEvent", "onEvent(Lapp/main/actions/UiEvent;)V", 0, 0)
            }
            val authState = authStateFlow.collectAsState().value as AuthState
            CompositionLocalProvider(LocalPageContainers provides loaded.associateBy { it.id }) {
                PageContent(
                    page,
                    navigateToDetail as (Any?) -> Unit,
                    playbackAction,
                    navigator::upPress,
                    remember(navigator) { NavigationActionLambda(navigator, 2) },
                    contextAction as (Any?) -> Unit,
                    true,
                    remember(navigator, onEvent) { SearchNavigationAction(navigator, onEvent) },
                    navigator::upPress,
                    detailStateAction,
                    authState,
                    NoFooter,
                    { tile: Any? -> navigateToSeeAll(loaded.first { it.id == (tile as Asset).containerId }) },
                    0,
                    page.title,
                )
            }
        }
        SwitchRow.trackScreen(page.title, "page")
    }

    /** The rails' footer slot: nothing below a rail. */
    private object NoFooter : (Any?, Any?) -> Any? {
        override fun invoke(composer: Any?, changed: Any?): Any? = Unit
    }
}
