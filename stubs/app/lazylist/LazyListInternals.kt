// Compose foundation LazyColumn/LazyRow (internal): the list's content of item intervals (IntervalContent), its item
// scope (ItemScope), the state's scroll position with the range of indices near it (LazyScrollState) and the item
// provider built from them (ItemProvider, DispatchTask kind 3).
package app.lazylist

import androidx.compose.runtime.State
import app.keys.KeyIndexMap

class IntervalContent(val itemCount: Int, private val key: ((Int) -> Any)?) {
    fun keyOf(index: Int): Any = key?.invoke(index) ?: index
}

class ItemScope

class LazyScrollState(val scrollPosition: ScrollPosition) {
    class ScrollPosition(val nearestRange: State<Any?>)
}

class ItemProvider(val state: LazyScrollState, val content: IntervalContent, val scope: ItemScope, val keyIndexMap: KeyIndexMap) {
    val itemCount: Int get() = content.itemCount
}
