// Compose UI geometry: whether a rounded rect's corners are all the same circle-free radius, and a corner radius
// shrunk by a stroke (never below 0).
package shapes

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

object RoundRectHelpers {
    fun isSimple(rect: RoundRect) = rect.isSimple

    fun shrinkRadius(stroke: Float, radius: CornerRadius) =
        CornerRadius((radius.x - stroke).coerceAtLeast(0f), (radius.y - stroke).coerceAtLeast(0f))
}
