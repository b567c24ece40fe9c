package show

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
import kotlinx.coroutines.flow.StateFlow
import playback.PlaybackController

/**
 * The content of the show details route: the details page, back, open another asset, the play
 * request, the subscription route, the view model's play, trailer and provider events, the user's
 * premium content type and the cast state: the show's details screen with its seasons and episodes.
 */
class ShowContent(
    private val page: Page,
    private val enableAutoPlayOnLargeScreen: Boolean,
    private val upPress: () -> Unit,
    private val navigateToDetail: (Asset) -> Unit,
    private val playbackController: PlaybackController,
    private val routeAction: (Any?) -> Unit,
    private val firstCallback: (Any?) -> Unit,
    private val secondCallback: (Any?) -> Unit,
    private val premiumContentType: Int,
    private val thirdCallback: (Any?) -> Unit,
    private val castStateFlow: StateFlow<Any?>,
) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        // The details page's screen view (screenType "details"), titled by its route's page.
        val screenView = ScreenActionLambda(page.title, 10)
        DisposableEffect(page.title) { screenView(this) as DisposableEffectResult }
        ContentDetailsScreen(
            entry.textArgument("assetId"),
            entry.textArgument("seasonId"),
            playbackController,
            routeAction,
            navigateToDetail,
        )
    }
}
