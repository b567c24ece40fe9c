// Compose foundation (internal): the scrolling container's bring-into-view node (ContentInViewNode, Layout): its
// queue of requests (each a rect's provider and the continuation resumed once it shows), its viewport size, whether
// it tracks the focused child, and the scroll delta it computes (Slot), from its measure (DispatchTask kind 28).
package app.viewport

import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation

class Request(val currentBounds: () -> Rect?, val continuation: Continuation<Unit>)

class RequestVector {
    var content: Array<Any?> = arrayOfNulls(16)
        private set
    var size: Int = 0
        private set

    fun add(request: Request) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = request
    }

    fun removeAt(index: Int): Any? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}

class RequestQueue {
    val vector = RequestVector()
}

class Measure(val delta: Float)

class Slot {
    var scrollDelta: Float = 0f
}

class Layout(val viewportSize: Long, private val focused: () -> Rect?) {
    val requests = RequestQueue()
    var trackingFocus: Boolean = false

    fun focusedBounds(): Rect? = focused()

    /** Whether [bounds] lies in a viewport of [size] (width in the high 32 bits, height in the low). */
    fun isVisible(bounds: Rect, size: Long): Boolean {
        val width = (size ushr 32).toInt().toFloat()
        val height = (size and 0xFFFFFFFFL).toInt().toFloat()
        return bounds.left >= 0f && bounds.top >= 0f && bounds.right <= width && bounds.bottom <= height
    }

    companion object {
        @JvmStatic
        fun calculateScrollDelta(layout: Layout, measure: Measure): Float = if (layout.trackingFocus) measure.delta else 0f
    }
}
