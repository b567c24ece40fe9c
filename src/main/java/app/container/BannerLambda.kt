package app.container

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.header.ContainerHeaderContent
import app.search.ModuleViewState
import app.ui.theme.AppDimens
import app1001.common.domain.model.Asset

/**
 * The content of a container's AnimatedVisibility: the container's header and items
 * (ContainerSectionWrapper), then the space that keeps sections apart. A card's click opens its
 * details ([onInfoClick]); a click on the container itself goes to [onRetry]; the rail's end asks
 * for the next page ([pageContent]). The items count as still coming while the container loads
 * or has more.
 */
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
    // The header reads the container from this state, which follows the newest view state.
    val state = remember { mutableStateOf(viewState) }.apply { value = viewState }
    val header = rememberComposableLambda(-121730311, true, ContainerHeaderContent(15, state, onRetry))
    ContainerSectionWrapper(
        viewState.items.filterIsInstance<Asset>(),
        viewState.isLoading || viewState.hasMorePage,
        header,
        PlayerAnalyticsEvent(viewState.container.template),
        onInfoClick,
        onRetry,
        pageContent,
        currentIndex,
        viewState.container,
        title,
        viewState.container.isLiveContent(),
        0,
        0,
    ).invoke()
    Spacer(modifier = Modifier.height(AppDimens.sectionSpacing).fillMaxWidth(1f))
}
