// Compose foundation: RoundedCornerShape(size).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object Shapes {
    fun rounded(size: Dp) = RoundedCornerShape(size)
}
