/*
 * Each effect turns the layout info into a snapshot flow of a near-end flag. It calls onLoadMore
 * only when that flag changes from false to true. The list and grid versions differ only in their
 * state type.
 */
package scrolling

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import joins.callComposable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** A list's or grid's next page: [onLoadMore] runs once the last visible item is within [threshold] of the end. */
object ScrollEffects {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun listEffect(state: LazyListState, threshold: Int, onLoadMore: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        // Keyed on state alone, so the first threshold and onLoadMore stay in use.
        LaunchedEffect(state) {
            // With threshold 2 and 20 items, last visible index 17 gives 17 >= 17, true. An empty
            // list gives -1 >= -1 - threshold, also true.
            snapshotFlow { state.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: -1) >= it.totalItemsCount - 1 - threshold } }
                .distinctUntilChanged().filter { it }.collect { onLoadMore() }
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun gridEffect(state: LazyGridState, threshold: Int, onLoadMore: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        LaunchedEffect(state) {
            // Same check, over the grid's item indexes.
            snapshotFlow { state.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: -1) >= it.totalItemsCount - 1 - threshold } }
                .distinctUntilChanged().filter { it }.collect { onLoadMore() }
        }
    }
}
