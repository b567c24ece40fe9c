// Material 3: Icon(imageVector, contentDescription, modifier, tint) in compiled form (b); a parameter whose bit is set
// in defaults takes its default.
package U

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import joins.callComposable

object D_2 {
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            val color = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong())
            Icon(imageVector, contentDescription, modifier ?: Modifier, color)
        }
}
