package material

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A channel tab's tap: the pager scrolls to the tab's page and [onPageSelected] is told. */
class TabClick(
    private val index: Int,
    private val pagerState: PagerState,
    private val onPageSelected: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(index) }
        onPageSelected()
    }
}
