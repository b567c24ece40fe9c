// Compose UI geometry: an offset, a rounded rect by its edges and corners, and the smaller side of a packed size.
package geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import kotlin.math.min

typealias OffsetValue = androidx.compose.ui.geometry.Offset

fun RoundedRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    topLeft: CornerRadius,
    topRight: CornerRadius,
    bottomRight: CornerRadius,
    bottomLeft: CornerRadius,
) = RoundRect(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft)

object SizeMath {
    fun minDimension(size: Long) = min(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}

typealias Size = androidx.compose.ui.geometry.Size
