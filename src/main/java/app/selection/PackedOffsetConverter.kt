/*
 * Converts between Offset and AnimationVector2D by kind: fromPacked (0) turns an Offset into a
 * vector, giving SelectionHandleDefaults.UnspecifiedSize for an unspecified Offset; toPacked (1)
 * builds an Offset from v1 and v2; noOpConverter (2) returns Unit. An argument of the wrong type
 * throws ClassCastException.
 */
package app.selection

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

class PackedOffsetConverter(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val offset = p1 as Offset
                if (offset.isSpecified) {
                    AnimationVector2D(offset.x, offset.y)
                } else {
                    SelectionHandleDefaults.UnspecifiedSize
                }
            }

            1 -> {
                val vector = p1 as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }

            else -> Unit
        }

    companion object {
        val fromPacked = PackedOffsetConverter(0)
        val toPacked = PackedOffsetConverter(1)
        val noOpConverter = PackedOffsetConverter(2)
    }
}
