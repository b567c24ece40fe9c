// Compose UI graphics under the names compiled-form screens use: Color.Transparent packed (Colors.TRANSPARENT,
// ColorConstants.transparent), white and the surface grey (Colors.contentColor, surfaceColor), a colour from its ARGB value
// (ColorKt.Color) and RectangleShape (Shapes.RECTANGLE, ShapeConstants.rectangle).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Colors {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val contentColor: Long = Color.White.value.toLong()
    @JvmField val surfaceColor: Long = Color(0xFF1F1F1F).value.toLong()
}

/** A colour from its ARGB value, packed (Color(Long)). */
object ColorKt {
    @JvmStatic
    fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}

object Shapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val rectangle: Shape = RectangleShape
}

object ColorConstants {
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
}

object ShapeConstants {
    @JvmField val rectangle: Shape = RectangleShape
}

/** A colour (packed) at another alpha. */
object Tint {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
