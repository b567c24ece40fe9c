// Compose UI graphics: Color.luminance() of a packed colour (y).
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object N_2 {
    @JvmStatic
    fun y(color: Long): Float = Color(color.toULong()).luminance()
}
