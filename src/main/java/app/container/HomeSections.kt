/*
 * Composables that render content sections described by CMS Container templates, handing item
 * lists, click callbacks and paging lambdas down to shared UI components. BannerContent and
 * GridPage collect a StateFlow<ModuleViewState> with collectAsState, so they recompose on every
 * emission and return early when there is nothing to draw. ContainerItems picks a layout from
 * event.template: Hero goes to ContainerBanner or HeroRow, Carousel to ContainerGridItems with a
 * computed spacing and card width, Grid to ContainerGrid inside a GridScaffold, and any other
 * template draws nothing. Click callbacks are wrapped in remember so children get the same lambda
 * across recompositions until the source callback changes.
 */
package app.container

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.asset.ui.CategoryGrid
import app.asset.ui.ContainerBanner
import app.asset.ui.HeroRow
import app.search.ModuleViewState
import app.ui.carousel.ContainerGridItems
import app.ui.components2.BackgroundBox
import app.ui.dimens.AppDimens
import app.ui.screens.GridScaffold
import app.ui.screens.ShapeSpec
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.StateFlow
import tv.app1001.android.R

/**
 * Draws the live_icon drawable in a 36x26 dp box; background comes before padding in the chain, so
 * the translucent white rounded fill covers the whole box while the image is inset 5 dp inside it.
 */
@Composable
fun liveIcon() {
    BackgroundBox(
        resId = painterResource(id = R.drawable.live_icon),
        contentDescription = null,
        modifier = Modifier
            .width(36.dp)
            .height(26.dp)
            .background(
                color = Color(0x33FFFFFF),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(5.dp)
    )
}

/**
 * Shows one module's banner; onDismiss reaches BannerLambda as onInfoClick, and the other
 * callbacks, the paging lambda, index and title pass through unchanged.
 */
@Composable
fun BannerContent(
    viewStateFlow: StateFlow<ModuleViewState>,
    onDismiss: (Any?) -> Unit,
    onBannerClicked: (Any?) -> Unit,
    onClick: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    pageContent: () -> Unit,
    currentIndex: Int,
    title: String,
    videoPlayerContent: @Composable () -> Unit
) {
    val state by viewStateFlow.collectAsState()
    // An empty ContinueWatching section returns before AnimatedVisibility is composed, so it
    // leaves nothing in the tree; empty sections of other item types still reach BannerLambda.
    if (state.template.itemType is Container.ItemType.ContinueWatching && state.items.isEmpty()) return

    // When isError turns true the banner animates out rather than vanishing at once, and it
    // animates back in if a later state clears the error.
    AnimatedVisibility(visible = !state.isError) {
        BannerLambda(
            viewState = state,
            onClick = onClick,
            onInfoClick = onDismiss,
            videoPlayerContent = videoPlayerContent,
            onBannerClicked = onBannerClicked,
            pageContent = pageContent,
            currentIndex = currentIndex,
            title = title,
            onRetry = onRetry
        )
    }
}

/**
 * The layout is chosen from event.template, not container.template; container is only read by the
 * full-width hero banner, and the template's itemType picks the variant inside each branch.
 */
@Composable
fun ContainerItems(
    items: List<Any>,
    hasNextPage: Boolean,
    columnHeader: @Composable () -> Unit,
    event: PlayerAnalyticsEvent,
    onClick: (Any?) -> Unit,
    onBannerClicked: (Any?) -> Unit,
    pageContent: () -> Unit,
    currentIndex: Int,
    container: Container,
    title: String,
    enablePlaceholderShimmer: Boolean
) {
    when (val template = event.template) {

        /** Hero: full-width banner or item row */
        is Container.Template.Hero -> {
            when (template.itemType) {
                Container.ItemType.FullWidth -> {
                    ContainerBanner(
                        container = container,
                        onBannerClicked = onBannerClicked,
                        title = title
                    )
                }

                else -> {
                    // Keyed on onClick, so HeroRow gets the same lambda across recompositions
                    // until onClick changes. The clicked item is forwarded as it is.
                    val onItemClicked = remember(onClick) {
                        { item: Any? ->
                            onClick(item)
                        }
                    }
                    HeroRow(
                        items = items,
                        hasNextPage = hasNextPage,
                        trackWithLoadingIndicator = false,
                        onItemClick = onItemClicked,
                        pageContent = pageContent,
                        currentIndex = currentIndex
                    )
                }
            }
        }

        /** Carousel: all carousel-type sections */
        is Container.Template.Carousel -> {
            // Spacing and width share one test: an empty list with no next page gives spacing 0.1f
            // and width 0f, while an empty list with hasNextPage true still gets event.spacing()
            // and the item type's normal width.
            val scale =
                if (items.isEmpty() && !hasNextPage) {
                    0.1f
                } else {
                    event.spacing()
                }

            val rowWidthDp: Float =
                when {
                    items.isEmpty() && !hasNextPage -> {
                        0f
                    }

                    else -> {
                        // Movie recommendations and portrait items share the portrait width; Wide,
                        // Category and ShowRecommendations share the landscape width; FullWidth
                        // reads a fixed value rather than calling a function.
                        when (template.itemType) {
                            Container.ItemType.MovieRecommendations,
                            Container.ItemType.Portrait -> AppDimens.portraitItemWidth()

                            Container.ItemType.Wide,
                            Container.ItemType.Category -> AppDimens.landscapeItemWidth()

                            Container.ItemType.FullWidth -> AppDimens.fullWidthItemWidth
                            Container.ItemType.ShowRecommendations -> AppDimens.landscapeItemWidth()

                            Container.ItemType.ContinueWatching -> {
                                // Read from LocalConfiguration, so a configuration change
                                // recomposes with the new width: e.g. 1300 dp gives 246f, while
                                // 800 dp or 1440 dp gives 126f.
                                val screenWidthDp =
                                    LocalConfiguration.current.screenWidthDp

                                // Only screens 1240..1439 dp wide get the wider cards
                                when (screenWidthDp) {
                                    in 0..599 ->
                                        126f

                                    in 600..904 ->
                                        126f

                                    in 905..1239 ->
                                        126f

                                    in 1240..1439 ->
                                        246f

                                    else ->
                                        126f
                                }
                            }
                        }
                    }
                }

            val showPillOnImage = template.itemType is Container.ItemType.ContinueWatching

            // Same wrapper as in the hero row: recreated only when onClick changes, and the
            // clicked item is passed through as it is.
            val onItemClicked = remember(onClick) {
                { item: Any? ->
                    onClick(item)
                }
            }

            ContainerGridItems(
                columnHeader = columnHeader,
                items = items,
                hasNextPage = hasNextPage,
                enablePlaceholderShimmer = enablePlaceholderShimmer,
                spacing = scale,
                rowWidthDp = rowWidthDp,
                onItemClick = onItemClicked,
                showPillOnImage = showPillOnImage,
                currentIndex = currentIndex,
                pageContent = pageContent
            )
        }

        /** Grid */
        is Container.Template.Grid -> {
            // Unlike the other branches, the grid gets onClick directly with no remembered
            // wrapper.
            GridScaffold(Modifier.fillMaxSize(), null, false) {
                ContainerGrid(
                    event = event,
                    hasNextPage = hasNextPage,
                    items = items,
                    columnHeader = columnHeader,
                    onClick = onClick,
                    currentIndex = currentIndex,
                    enablePlaceholderShimmer = enablePlaceholderShimmer
                )
            }
        }

        else -> {}
    }
}

/**
 * Renders a paged category grid for one module state; asking for more calls onNextPage with the
 * container and the number of items already loaded.
 */
@Composable
fun GridPage(
    shapeSpec: ShapeSpec,
    viewStateFlow: StateFlow<ModuleViewState>,
    onNextPage: (Container, Int) -> Unit,
    onClick: (Any?) -> Unit,
    currentIndex: Int
) {
    val container by viewStateFlow.collectAsState()

    // Hidden on error or when there are no items, unless a load is in progress: empty items with
    // isLoading true still show CategoryGrid in its loading state, but a finished empty or failed
    // load shows nothing.
    if ((container.isError || container.items.isEmpty()) && !container.isLoading) return

    // Rebuilt whenever the collected state or onNextPage changes, so the lambda reads items.size
    // from the latest state; with 20 loaded items it calls onNextPage(container, 20).
    val showMoreDispatcher = remember(container, onNextPage) {
        { onNextPage(container.container, container.items.size) }
    }

    // Requires the container's template to be Container.Template.Grid; any other template makes
    // the cast below throw ClassCastException.
    CategoryGrid(
        title = container.container.title,
        isLoading = container.isLoading,
        items = container.items,
        gridTemplate = container.container.template as Container.Template.Grid,
        shapeSpec = shapeSpec,
        onItemClick = remember(container, onClick) {
            { item: Any? -> onClick(item) }
        },
        pageContent = showMoreDispatcher,
        currentIndex = currentIndex,
        enablePlaceholderShimmer = false
    )
}
