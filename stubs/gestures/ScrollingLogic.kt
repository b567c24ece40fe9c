// Compose foundation's scrollable node and its scrolling logic (both internal to the library) as the merged lambdas'
// scroll dispatch reads them: the axis and direction of a scrollable state, the scroll scope its deltas go through,
// and the dispatch of an offset (source 1: a user's input) to that scope, which gives back what it consumed.
package gestures

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset

class ScrollingLogic(
    private val state: ScrollableState,
    private val orientation: Orientation,
    private val reverseDirection: Boolean,
) {
    val scrollScope: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = state.dispatchRawDelta(pixels)
    }

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun toOffset(value: Float): Offset = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)

    fun toFloat(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun dispatchScroll(logic: ScrollingLogic, scope: ScrollScope, offset: Offset, source: Int): Offset =
            logic.toOffset(scope.scrollBy(logic.toFloat(offset)))
    }
}

class ScrollableNode(val scrollingLogic: ScrollingLogic)
