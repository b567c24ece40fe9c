// Accompanist Pager (an Android library no registry here serves), joined to Compose foundation's
// pager: the state knows its page count from the pager that shows it.
package com.google.accompanist.pager

import androidx.compose.foundation.pager.PagerState as FoundationPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@RequiresOptIn
annotation class ExperimentalPagerApi

/** The scope of a pager's page. */
interface PagerScope

class PagerState(initialPage: Int = 0) {
    var pageCount: Int by mutableIntStateOf(0)
        internal set

    internal val pager: FoundationPagerState = FoundationPagerState(initialPage) { pageCount }

    val currentPage: Int get() = pager.currentPage

    val isScrollInProgress: Boolean get() = pager.isScrollInProgress

    suspend fun animateScrollToPage(page: Int) = pager.animateScrollToPage(page)
}

@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState = remember { PagerState(initialPage) }

@Composable
fun HorizontalPager(
    count: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable PagerScope.(page: Int) -> Unit,
) {
    state.pageCount = count
    androidx.compose.foundation.pager.HorizontalPager(state.pager, modifier, verticalAlignment = verticalAlignment) { page ->
        object : PagerScope {}.content(page)
    }
}
