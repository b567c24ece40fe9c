// Compose foundation shapes: a corner of a fixed size in dp (FixedCorner, CornerSize(dp)), RoundedCornerShape of
// four corners (RoundedShape) and of one size (Shapes.rounded).
package shapes

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape

fun FixedCorner(size: Float): CornerSize = CornerSize(size.dp)

object Shapes {
    fun rounded(size: Dp) = RoundedCornerShape(size)
}
