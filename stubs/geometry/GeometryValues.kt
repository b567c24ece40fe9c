// Compose UI geometry: an offset, a rounded rect by its edges and corners, the smaller side of a packed size, Size and a packed velocity.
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

/** A velocity packed as compiled code passes it: x in the high 32 bits, y in the low, as floats. */
object VelocityKt {
    fun x(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    fun y(velocity: Long): Float = Float.fromBits(velocity.toInt())

    fun toString(velocity: Long): String = "(${x(velocity)}, ${y(velocity)}) px/sec"
}
