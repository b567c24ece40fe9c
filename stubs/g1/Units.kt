// Compose UI unit: Constraints (a_2), Density (c_2), IntSize from its packed value (l_2) and Dp (f_2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

typealias a_2 = androidx.compose.ui.unit.Constraints

typealias c_2 = androidx.compose.ui.unit.Density

fun l_2(packed: Long): IntSize = IntSize(packed)

typealias f_2 = Dp
