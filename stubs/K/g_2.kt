// Compose foundation shape: RoundedCornerShape(percent) under its compiled name.
package K

import androidx.compose.foundation.shape.RoundedCornerShape

object g_2 {
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
