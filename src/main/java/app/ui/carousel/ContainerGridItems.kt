package app.ui.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.asset.ui.AssetCardUpdater
import app.asset.ui.AssetFlowCollector
import app.asset.ui.AssetCardItem
import app.asset.ui.CarouselBuilder
import app.container.LocalSubscriptionType
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.LiveStatus

/**
 * A carousel rail: its header, then a row of cards [rowWidthDp] wide with [spacing] as their
 * aspect ratio. While [hasNextPage] holds, scrolling to the last card asks for the next page
 * ([pageContent]); with no items yet the row shows loading tiles.
 */
@Composable
fun ContainerGridItems(
    columnHeader: @Composable () -> Unit,
    items: List<Any>,
    hasNextPage: Boolean,
    enablePlaceholderShimmer: Boolean,
    spacing: Float,
    rowWidthDp: Float,
    onItemClick: (Any?) -> Unit,
    showPillOnImage: Boolean,
    currentIndex: Int,
    pageContent: () -> Unit,
) {
    val assets = items.filterIsInstance<Asset>()
    val listState = rememberLazyListState()
    val subscription = LocalSubscriptionType.current
    val loadMore by rememberUpdatedState(pageContent)
    val morePages by rememberUpdatedState(hasNextPage && assets.isNotEmpty())
    // True while the last card is in sight and more may come; each time it turns true the next
    // page is asked for.
    val atEnd = remember(listState) {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            morePages && lastVisible >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(atEnd) {
        AssetFlowCollector(atEnd) { loadMore() }
    }
    Column(modifier = Modifier.fillMaxWidth().testTag("rail_$currentIndex")) {
        columnHeader()
        LazyRow(
            modifier = Modifier.fillMaxWidth().height((rowWidthDp / spacing).dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            // Continue watching shows each card's title and progress; the other rails are the
            // carousel's cards (its loading tiles while nothing has come yet).
            content = if (showPillOnImage) {
                { scope: LazyListScope -> scope.items(assets.size) { index ->
                    AssetCardUpdater(
                        Modifier.aspectRatio(spacing).fillMaxHeight(), assets[index], Image.Type.Backdrop, onItemClick,
                        true, subscription, "asset_card_${assets[index].containerId}_$index", false,
                    )
                } }
            } else if (assets.isEmpty()) CarouselBuilder(
                isLoading = hasNextPage,
                assets = assets,
                aspectRatio = spacing,
                onAssetClick = onItemClick,
                showLockedIcon = enablePlaceholderShimmer,
                subscriptionState = subscription,
                comingSoon = false,
            ) else {
                // Each card wears the coming-soon badge when its item is a live event not started yet.
                { scope: LazyListScope -> scope.items(assets.size) { index ->
                    AssetCardItem(
                        assets, spacing, onItemClick, enablePlaceholderShimmer, subscription,
                        comingSoon = assets[index].liveStatus == LiveStatus.LIVE_DISABLE,
                    )(this, index)
                } }
            },
        )
    }
}
