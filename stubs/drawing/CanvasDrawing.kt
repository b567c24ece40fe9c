// Compose UI's canvas draw scope as SwitchLambda kind 13 uses it (CanvasDrawScope, whose draw parameters the library
// keeps internal): its parameters (density, direction, canvas, size), its draw context (transform, size, canvas),
// its size packed and its centre packed; draw scopes, and their fill and stroke styles.
package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import drawops.TransformStep

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias DrawingStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

object FillStyle {
    val instance = Fill
}

/** A stroke of [width]; the cap, join and miter at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun StrokeStyle(cap: Int, join: Int, width: Float, miter: Float, defaults: Int) = Stroke(width)

class CanvasDrawingScope {
    val scope = CanvasDrawScope()
    val drawParams get() = scope.drawContext
    val context = DrawingContext()

    val size: Long get() = scope.size.packedValue

    fun center(): Long = scope.center.packedValue

    inner class DrawingContext {
        val transform: Any get() = TransformStep(scope.drawContext.transform)
        val size: Size get() = scope.drawContext.size

        fun canvas() = scope.drawContext.canvas

        fun setSize(size: Size) {
            scope.drawContext.size = size
        }
    }
}
