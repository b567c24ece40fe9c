// Compose UI graphics: RectangleShape (N_2.a), a packed colour's luminance (N_2.y) and a transform origin packed from its pivot fractions
// (N_2.i; x in the high 32 bits, y in the low, as TransformOrigin packs them); V_2 is the TransformOrigin of a packed value.
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.luminance

object N_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic
    fun y(color: Long): Float = Color(color.toULong()).luminance()

    @JvmStatic
    fun i(pivotX: Float, pivotY: Float): Long = (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun V_2(packed: Long): TransformOrigin = TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
