// Compose UI graphics: Brush.verticalGradient(colors, startY, endY) in compiled form (colours packed; a set bit of the
// mask takes the default: 2 startY, 4 endY, 8 tile mode).
package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    @JvmStatic
    fun vertical(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush = Brush.verticalGradient(
        colors.map { if (it is Color) it else Color((it as Long).toULong()) },
        if (defaults and 2 != 0) 0f else startY,
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY,
    )
}
