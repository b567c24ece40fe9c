// Compose UI graphics: Color constants: r_2.d, the grey of an unselected label; r_2.f, white.
package q0

import androidx.compose.ui.graphics.Color

object r_2 {
    val d: Color = Color.Gray
    val f: Color = Color.White
}
