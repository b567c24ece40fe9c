package app.asset.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.container.LocalSubscriptionType
import app.container.PlayerAnalyticsEvent
import app.ui.screens.ShapeSpec
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Container

/**
 * A page that is one grid container: its title, then the cards in columns as wide as the item
 * type asks, inside [shapeSpec]. Scrolling to the last card asks for the next page
 * ([pageContent]) while the grid is not loading. The first-commit CategoryContent calls it (compiled
 * form below); no first-commit file holds it.
 */
@Composable
fun CategoryGrid(
    title: String,
    isLoading: Boolean,
    items: List<Any>,
    gridTemplate: Container.Template.Grid,
    shapeSpec: ShapeSpec,
    onItemClick: (Any?) -> Unit,
    pageContent: () -> Unit,
    currentIndex: Int,
    enablePlaceholderShimmer: Boolean,
) {
    val assets = items.filterIsInstance<Asset>()
    val aspectRatio = PlayerAnalyticsEvent(gridTemplate).spacing()
    val gridState = rememberLazyGridState()
    val loadMore by rememberUpdatedState(pageContent)
    val canLoad by rememberUpdatedState(!isLoading && assets.isNotEmpty())
    // True while the last card is in sight and the grid is not loading; each time it turns true, and
    // each time a page comes while it stays true (the cards still fit), the next page is asked for.
    val atEnd = remember(gridState) {
        derivedStateOf {
            val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            canLoad && lastVisible >= gridState.layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(atEnd, assets.size) {
        ProgressFlowCollector(atEnd) { loadMore() }
    }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(if (aspectRatio > 1f) 160.dp else 104.dp),
        modifier = Modifier.fillMaxSize().testTag("grid_$currentIndex"),
        state = gridState,
        contentPadding = shapeSpec,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(title, modifier = Modifier.padding(16.dp))
        }
        itemsIndexed(assets) { index, asset ->
            CategoryGrid.Card(asset, aspectRatio, onItemClick, "grid_item_$index")
        }
    }
}

/** A grid container inside a page's list of rails: its rows of cards, laid out in full. */
object CategoryGrid {
    /**
     * [header] first when [showHeader], then [items] in rows of [columnCount] cards whose aspect
     * ratio is [aspectRatio]. A count under one still gives one card a row, and no row is wider
     * than all the items.
     */
    @Composable
    fun Grid(
        showHeader: Boolean,
        items: List<Asset>,
        header: ComposableLambda,
        columnCount: Int,
        aspectRatio: Float,
        onItemClick: (Asset) -> Unit,
        isLoading: Boolean,
        currentIndex: Int,
        enablePlaceholderShimmer: Boolean,
    ) {
        val columns = columnCount.coerceIn(1, items.size.coerceAtLeast(1))
        Column(modifier = Modifier.fillMaxWidth().testTag("rail_$currentIndex")) {
            if (showHeader) header.invoke(currentComposer, 0)
            items.chunked(columns).forEachIndexed { row, rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    rowItems.forEachIndexed { column, asset ->
                        Card(asset, aspectRatio, onItemClick, "grid_item_${row * columns + column}", Modifier.weight(1f))
                    }
                    repeat(columns - rowItems.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    @Composable
    internal fun Card(asset: Asset, aspectRatio: Float, onItemClick: (Asset) -> Unit, testTag: String, modifier: Modifier = Modifier) {
        // The grid's cards carry their titles: a category or "view all" shows just its name.
        AssetCardUpdater(
            modifier.aspectRatio(aspectRatio),
            asset,
            if (aspectRatio > 1f) Image.Type.Backdrop else Image.Type.Poster,
            onItemClick,
            true,
            LocalSubscriptionType.current,
            testTag,
            false,
        )
    }
}

/**
 * The category grid in compiled form, as the first-commit CategoryContent calls it: the title (shown when [showTitle]),
 * the items with their grid's template and padding, the item tap ([itemContent]), the next page ([onLoadMore]); the
 * grid's columns follow the template. While [enabled] is false the grid shows its placeholders.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CategoryGrid(
    title: String?, isLoading: Boolean, items: List<Any>, gridTemplate: Container.Template.Grid, padding: ShapeSpec,
    itemContent: (Any?) -> Any?, currentIndex: Int, onLoadMore: () -> Unit, showTitle: Boolean, columns: Int, enabled: Boolean,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
) = joins.callComposable(composer) {
    CategoryGrid(
        if (showTitle) title.orEmpty() else "", isLoading || !enabled, items, gridTemplate, padding, itemContent as (Any?) -> Unit,
        onLoadMore, currentIndex, false,
    )
}
