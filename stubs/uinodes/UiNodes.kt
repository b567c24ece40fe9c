// Compose foundation's modifier nodes as SwitchLambda reads them (internal to the library): the border node (its
// width, brush and shape, and the path, bitmap, canvas and draw scope it caches), what it draws with its content,
// a clickable node, and a scroll state's scroll position (its value, the largest value, and the fraction a scroll
// has not applied yet).
package uinodes

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import drawing.CanvasDrawingScope
import graphics.AndroidBitmapImage

class BorderNode(val width: Float, val brush: SolidColor?, val shape: Shape) {
    var cache: BorderCache? = null
}

class BorderCache {
    var borderPath: Path? = null
    var imageBitmap: AndroidBitmapImage? = null
    var canvas: Canvas? = null
    var drawScope: CanvasDrawingScope? = null
}

object BorderDraws {
    val contentOnly: (ContentDrawScope) -> Any? = { it.drawContent() }
}

/**
 * The content, then a rounded border: filled when the stroke covers the shape, else stroked with [style] along the
 * rect at [topLeft] (packed) of [size] (packed), its corners [cornerRadius] less half the stroke.
 */
class RoundRectBorderDraw(
    private val filled: Boolean,
    private val brush: SolidColor?,
    private val cornerRadius: CornerRadius,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val packedSize: Long,
    private val style: Stroke,
) : (ContentDrawScope) -> Any? {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        val color = brush ?: return@with
        if (filled) {
            drawRoundRect(color, cornerRadius = cornerRadius, style = Fill)
        } else {
            val inset = CornerRadius((cornerRadius.x - halfStroke).coerceAtLeast(0f), (cornerRadius.y - halfStroke).coerceAtLeast(0f))
            drawRoundRect(color, Offset(topLeft), Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt())), inset, style = style)
        }
    }
}

open class ClickableBase(var enabled: Boolean, var onClick: () -> Unit)

class ClickableNode(enabled: Boolean, onClick: () -> Unit) : ClickableBase(enabled, onClick)

class ScrollPosition(val valueState: MutableIntState, val maxValue: MutableIntState) {
    var accumulator = 0f

    fun current() = valueState.intValue
}
