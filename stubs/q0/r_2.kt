// Compose UI graphics: a Color constant (r_2.d), the grey of an unselected label.
package q0

import androidx.compose.ui.graphics.Color

object r_2 {
    val d: Color = Color.Gray
}
