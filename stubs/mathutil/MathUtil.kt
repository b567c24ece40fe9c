// Kotlin's coerceIn, and a packed size (width over height) as Compose's Size.
package mathutil

import androidx.compose.ui.geometry.Size

object Clamping {
    fun clamp(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

object SizeConversions {
    fun toSize(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
