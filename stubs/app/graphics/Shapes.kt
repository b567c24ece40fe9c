// Compose UI graphics: RectangleShape.
package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
