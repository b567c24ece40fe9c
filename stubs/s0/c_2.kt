// Compose UI graphics: ContentDrawScope (c_2) and DrawScope.drawLine(brush, start, end, strokeWidth, alpha) in compiled form (f_2.f0, packed offsets).
package s0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias c_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

object f_2 {
    @JvmStatic
    fun f0(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) =
        scope.drawLine(brush, unpack(start), unpack(end), strokeWidth, alpha = alpha)

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
