// Compose foundation shapes: a corner of a fixed size in dp (FixedCorner, CornerSize(dp)) and RoundedCornerShape of
// four corners (RoundedShape).
package shapes

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape

fun FixedCorner(size: Float): CornerSize = CornerSize(size.dp)
