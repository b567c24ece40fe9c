// Compose foundation lazy layout (internal): the map of the item keys near the visible range to their indices
// (NearestRangeKeyIndexMap), built from the range and the list's content.
package app.keys

import app.lazylist.IntervalContent
import app.ranges.IndexRange

class KeyIndexMap(range: IndexRange, content: IntervalContent) {
    private val keys = HashMap<Any, Int>()

    init {
        for (index in range.first..minOf(range.last, content.itemCount - 1)) {
            keys[content.keyOf(index)] = index
        }
    }

    fun indexOf(key: Any): Int = keys[key] ?: -1
}
