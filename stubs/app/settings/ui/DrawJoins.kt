// Compose UI graphics: DrawScope.drawLine(brush, start, end, strokeWidth, alpha) (f0) and DrawScope.drawCircle(color,
// radius, center) (F) in compiled form, called on DrawScope (s0.f_2) with the scope first (colours and offsets packed).
package app.settings.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.f0(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) =
    scope.drawLine(brush, unpack(start), unpack(end), strokeWidth, alpha = alpha)

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.F(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) =
    scope.drawCircle(Color(color.toULong()), radius, unpack(center))

private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
