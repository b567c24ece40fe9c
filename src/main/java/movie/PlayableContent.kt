package movie

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.main.actions.MainViewModel
import app.navigation.SubscriptionEventMapper
import app.player.PlayerEventHandler2
import mobile.app.Mobile1001Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.textArgument
import details.ContentDetailsScreen
import app1001.ui.screen.ScreenActionLambda
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import flows.ValueFlow
import kotlinx.coroutines.flow.StateFlow
import playback.PlaybackController
import app.channels.ui.ChannelPage
import kotlin.jvm.internal.CallableReference
import navigator.AppNavigator
import program.ProgramDetailPage
import program.programRoute

/**
 * The content of the movie (kind 0), channel (kind 1) and programme (kind 2) details routes: the
 * user's premium content type, the details page, back, open another asset, the play request, the
 * subscription route, the view model's play, trailer and provider events, and the cast state.
 * The movie's is its details screen, the programme's the first-commit programme screen (its
 * channel opens the channel's page), the channel's the pager of channels and their programmes.
 */
class PlayableContent(
    private val userSubscriptionTypeFlow: ValueFlow,
    private val page: Page,
    private val upPress: () -> Unit,
    private val navigateToDetail: (Asset) -> Unit,
    private val playbackController: PlaybackController,
    private val routeAction: Function<*>,
    private val firstCallback: (Any?) -> Unit,
    private val enableAutoPlayOnLargeScreen: Boolean,
    private val secondCallback: (Any?) -> Unit,
    private val thirdCallback: (Any?) -> Unit,
    private val castStateFlow: StateFlow<Any?>,
    private val kind: Int,
) : RouteComposable() {
    /** The movie's argument order. */
    constructor(
        userSubscriptionTypeFlow: ValueFlow,
        page: Page,
        upPress: () -> Unit,
        navigateToDetail: (Asset) -> Unit,
        playbackController: PlaybackController,
        routeAction: Function<*>,
        enableAutoPlayOnLargeScreen: Boolean,
        firstCallback: (Any?) -> Unit,
        secondCallback: (Any?) -> Unit,
        thirdCallback: (Any?) -> Unit,
        castStateFlow: StateFlow<Any?>,
    ) : this(
        userSubscriptionTypeFlow, page, upPress, navigateToDetail, playbackController, routeAction, firstCallback,
        enableAutoPlayOnLargeScreen, secondCallback, thirdCallback, castStateFlow, 0
    )

    @Composable
    override fun Content(entry: NavBackStackEntry) {
        if (kind == 0) {
            // The details page's screen view (screenType "details"), titled by its route's page.
            val screenView = ScreenActionLambda(page.title, 10)
            DisposableEffect(page.title) { screenView(this) as DisposableEffectResult }
            @Suppress("UNCHECKED_CAST")
            val viewModel = (LocalContext.current as Mobile1001Activity).viewModel
            val onEvent = remember(viewModel) {
                PlayerEventHandler2(1, viewModel, MainViewModel::class.java, "onEvent", "onEvent(Lapp/main/actions/UiEvent;)V", 0, 0)
            }
            ContentDetailsScreen(
                entry.textArgument("assetId"), "", playbackController, routeAction as (Any?) -> Unit,
                onOpen = navigateToDetail, onProvider = SubscriptionEventMapper(onEvent, 0),
            )
        } else {
            // Programmes and channels open on the navigator navigateToDetail is bound to.
            val navigator = (navigateToDetail as CallableReference).boundReceiver as AppNavigator
            if (kind == 2) {
                @Suppress("UNCHECKED_CAST")
                ProgramDetailPage(entry, playbackController, routeAction as (Any?) -> Unit, thirdCallback, castStateFlow) { navigator.push("channel/$it") }
            } else {
                ChannelPage(entry) { navigator.push(programRoute(it)) }
            }
        }
    }
}
