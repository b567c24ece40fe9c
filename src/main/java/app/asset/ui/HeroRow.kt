package app.asset.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.container.LocalSubscriptionType
import app.ui.theme.AppColorsLocal
import app1001.common.domain.model.Asset

/**
 * A hero rail: one full-width banner card at a time, swiped through. While [hasNextPage] holds
 * and nothing has come yet, an empty banner keeps the place; reaching the last banner asks for
 * the next page ([pageContent]).
 */
@Composable
fun HeroRow(
    items: List<Any>,
    hasNextPage: Boolean,
    trackWithLoadingIndicator: Boolean,
    onItemClick: (Any?) -> Unit,
    pageContent: () -> Unit,
    currentIndex: Int,
) {
    val assets = items.filterIsInstance<Asset>()
    val modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).testTag("rail_$currentIndex")
    if (assets.isEmpty()) {
        if (hasNextPage) Box(modifier.background(AppColorsLocal.current.cardBackground))
        return
    }
    val pagerState = rememberPagerState { assets.size }
    val loadMore by rememberUpdatedState(pageContent)
    val morePages by rememberUpdatedState(hasNextPage)
    // True while the last banner shows and more may come; each time it turns true the next page
    // is asked for.
    val atEnd = remember(pagerState) { derivedStateOf { morePages && pagerState.currentPage == pagerState.pageCount - 1 } }
    LaunchedEffect(atEnd) {
        AssetFlowCollector(atEnd) { loadMore() }
    }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        HeroBannerCard(
            modifier = Modifier.fillMaxSize(),
            asset = assets[page],
            onClick = onItemClick,
            subscriptionState = LocalSubscriptionType.current,
        )
    }
}
