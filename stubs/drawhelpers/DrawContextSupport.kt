// Compose UI: a draw context put back after a clipped draw: its canvas restored and its size set back.
package drawhelpers

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object DrawContextSupport {
    fun restore(context: DrawContext, size: Size) {
        context.canvas.restore()
        context.size = size
    }
}
