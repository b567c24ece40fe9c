// Compose foundation's text field internals as SwitchLambda kinds 24 and 25 read them (internal to the library): the
// text field's node and its selection toolbar's controller (its layout, the bounds it last showed the toolbar for,
// and whether it waits for the first layout), and the offset mapping between a text and its transformed form.
package textinput

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

class ToolbarController(private val showToolbar: (Rect) -> Unit) {
    var layoutCoordinates: LayoutCoordinates? = null
    var awaitingLayout = true
    var previousBounds: Rect? = null
    var boundsChanged = false

    fun currentBounds(): Rect? = layoutCoordinates?.takeIf { it.isAttached }?.boundsInRoot()

    fun sameBounds(a: Rect, b: Rect?) = a == b

    fun refreshToolbar() {
        val bounds = currentBounds() ?: return
        previousBounds = bounds
        showToolbar(bounds)
    }
}

class TextInputNode(val controller: ToolbarController)

class OffsetMapper(val source: androidx.compose.ui.text.input.OffsetMapping, val target: Int) {
    companion object {
        /** The packed offset, its x moved by the mapping from original to transformed text, capped at [target]. */
        fun map(mapper: OffsetMapper, source: androidx.compose.ui.text.input.OffsetMapping, offset: Long, target: Int): Long {
            val point = androidx.compose.ui.geometry.Offset(offset)
            val x = source.originalToTransformed(point.x.toInt()).coerceAtMost(target)
            return androidx.compose.ui.geometry.Offset(x.toFloat(), point.y).packedValue
        }
    }
}
