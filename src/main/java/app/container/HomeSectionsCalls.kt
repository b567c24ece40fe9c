/*
 * Forwards three composable entry points to the section composables, changing only argument types:
 * each Asset callback is cast to (Any?) -> Unit, and containerItems wraps its ComposableLambda
 * header in a plain composable lambda.
 */
package app.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.dispatch2.Dispatcher2
import app.search.ModuleViewState
import app.ui.screens.ShapeSpec
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow

/**
 * The container sections of HomeSections.kt under the names and parameter types their callers
 * use: gridPage is GridPage, bannerContent is BannerContent and containerItems is ContainerItems.
 * The asset callbacks are handed on as the sections' (Any?) -> Unit; they only ever get assets.
 */
@Suppress("UNCHECKED_CAST")
object HomeSections {
    /**
     * Hands shapeSpec, the view-state flow, the page request and the index straight to GridPage;
     * only onClick changes type.
     */
    @JvmStatic
    @Composable
    fun gridPage(
        shapeSpec: ShapeSpec,
        viewStateFlow: StateFlow<ModuleViewState>,
        onNextPage: (Container, Int) -> Unit,
        onClick: (Asset) -> Unit,
        currentIndex: Int,
    ) = GridPage(shapeSpec, viewStateFlow, onNextPage, onClick as (Any?) -> Unit, currentIndex)

    /**
     * Keeps BannerContent's argument order. Each of the four cast callbacks throws
     * ClassCastException if it is ever handed something other than an Asset, so callers must pass
     * only assets.
     */
    @JvmStatic
    @Composable
    fun bannerContent(
        state: Dispatcher2,
        onDismiss: (Asset) -> Unit,
        onBannerClicked: (Asset) -> Unit,
        onClick: (Asset) -> Unit,
        onRetry: (Asset) -> Unit,
        pageContent: () -> Unit,
        currentIndex: Int,
        title: String,
        videoPlayerContent: @Composable () -> Unit,
    ) = BannerContent(
        state,
        onDismiss as (Any?) -> Unit,
        onBannerClicked as (Any?) -> Unit,
        onClick as (Any?) -> Unit,
        onRetry as (Any?) -> Unit,
        pageContent,
        currentIndex,
        title,
        videoPlayerContent,
    )

    /**
     * The header lambda invokes columnHeader with currentComposer and changed flags 0, so it
     * composes wherever the lambda runs. The items, paging flag, event, container, title and
     * shimmer flag pass through unchanged.
     */
    @JvmStatic
    @Composable
    fun containerItems(
        items: List<Any>,
        hasNextPage: Boolean,
        columnHeader: ComposableLambda,
        event: PlayerAnalyticsEvent,
        onClick: (Asset) -> Unit,
        onBannerClicked: (Asset) -> Unit,
        pageContent: () -> Unit,
        currentIndex: Int,
        container: Container,
        title: String,
        enablePlaceholderShimmer: Boolean,
    ) = ContainerItems(
        items,
        hasNextPage,
        { columnHeader.invoke(currentComposer, 0) },
        event,
        onClick as (Any?) -> Unit,
        onBannerClicked as (Any?) -> Unit,
        pageContent,
        currentIndex,
        container,
        title,
        enablePlaceholderShimmer,
    )
}
