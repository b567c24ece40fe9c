/*
 * Animates a pager to a page index, suspending until the scroll finishes.
 */
package app.ui.pager

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun AnimatePagerScroll(state: PagerState, destination: Int) =
    state.animateScrollToPage(destination)
