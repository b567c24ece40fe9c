package app.container

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.search.ModuleViewState
import app1001.common.domain.model.Asset

/**
 * The content of a container's AnimatedVisibility, as BannerContent names it: the first-commit
 * ContainerAnimatedContent. A card's click goes through its AssetClickHandler: a live card that is
 * on air and a continue-watching card play ([onClick]), a discovery card goes to [onBannerClicked],
 * any other card opens its details ([onInfoClick]). A full-width banner's click and the header's
 * go to [onRetry]; the rail's end asks for the next page ([pageContent]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedVisibilityScope.BannerLambda(
    viewState: ModuleViewState,
    onClick: (Any?) -> Unit,
    onInfoClick: (Any?) -> Unit,
    videoPlayerContent: @Composable () -> Unit,
    onBannerClicked: (Any?) -> Unit,
    pageContent: () -> Unit,
    currentIndex: Int,
    title: String,
    onRetry: (Any?) -> Unit,
) {
    // The content reads the container from this state, which follows the newest view state. The
    // rails take isLoading as "items still coming", so it holds while the container loads or has more.
    val state = remember { mutableStateOf(viewState) }.apply {
        value = viewState.copy(isLoading = viewState.isLoading || viewState.hasMorePage)
    }
    val onDiscovery = remember(onBannerClicked) { { _: Any?, asset: Asset -> onBannerClicked(asset) } }
    ContainerAnimatedContent(
        state,
        onClick,
        onInfoClick,
        onDiscovery,
        onRetry,
        pageContent,
        currentIndex,
        title,
        onRetry,
    ).invoke(this)
}
