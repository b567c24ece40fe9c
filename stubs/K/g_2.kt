// Compose foundation: RoundedCornerShape(percent) (a).
package K

import androidx.compose.foundation.shape.RoundedCornerShape

object g_2 {
    @JvmStatic
    fun a(percent: Int) = RoundedCornerShape(percent)
}
