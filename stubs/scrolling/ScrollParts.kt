// Compose foundation's scrolling internals as MultiActionLambda kinds 20 to 23 read them (internal to the library):
// a fling's velocity, the axis, a drag's state, where a drag's delta goes, the nested scroll dispatch of a scroll
// node, a bring-into-view request, and the delta a scroll has not dispatched yet.
package scrolling

typealias ScrollVelocity = androidx.compose.ui.unit.Velocity
typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation

class DragState(val orientation: ScrollAxis, val reverseDirection: Boolean)

class ScrollNode(val orientation: ScrollAxis)

fun interface ScrollDispatcher {
    /** Hands the velocity (packed) on to the nested scroll parents; source 1 is a fling. */
    fun dispatch(source: Int, velocity: Long)
}

class ScrollRequest(val bounds: androidx.compose.ui.geometry.Rect?)

class PendingScroll {
    var pendingDelta = 0f
}

object ScrollDefaults {
    /** The default fling's decay, read before a drag's end hands on its velocity. */
    val settings = androidx.compose.animation.core.exponentialDecay<Float>()
}
