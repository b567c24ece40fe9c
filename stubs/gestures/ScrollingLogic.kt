// Compose foundation's scrollable node and its scrolling logic (both internal to the library) as the merged lambdas'
// scroll dispatch and drag read them: the axis and direction of a scrollable state, the scroll scope its deltas go
// through, and the dispatch of an offset (source 1: a user's input) to that scope, which gives back what it consumed;
// a drag's state, the node owning the logic, and a fling's velocity event.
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

    /** The same logic under the names a drag's scroll reads it by. */
    val source: ScrollScope get() = scrollScope

    fun adjust(offset: Offset): Offset = if (reverseDirection) -offset else offset

    fun toDelta(offset: Offset): Float = toFloat(offset)

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun dispatchScroll(logic: ScrollingLogic, scope: ScrollScope, offset: Offset, source: Int): Offset =
            logic.toOffset(scope.scrollBy(logic.toFloat(offset)))

        fun performScroll(logic: ScrollingLogic, scope: ScrollScope, offset: Offset, source: Int): Offset =
            dispatchScroll(logic, scope, offset, source)
    }
}

typealias ScrollLogic = ScrollingLogic

/** A drag's state: whether its direction is reversed, and the scroll logic its deltas go through. */
class DragState(val reverse: Boolean, val scroller: ScrollingLogic)

/** The node that owns a scroll's logic. */
class ScrollOwner(val logic: ScrollingLogic)

/** A fling's velocity (packed), as the node's channel takes it when a drag ends. */
class VelocityEvent(val velocity: Long)

/** The node's channel of fling velocities, which takes one without waiting (a full channel drops it). */
class FlingChannel(private val channel: kotlinx.coroutines.channels.SendChannel<VelocityEvent>) {
    fun send(event: VelocityEvent) {
        channel.trySend(event)
    }
}

class ScrollableNode(val scrollingLogic: ScrollingLogic, val channel: FlingChannel? = null)
