// Compose material: Divider(modifier, color, thickness, startIndent) in compiled form; a set bit of the defaults mask
// leaves its parameter at the default.
package decor

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.color

object Separators {
    fun separator(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Divider(
                modifier ?: Modifier,
                if (defaults and 2 != 0) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else color(color),
                if (defaults and 4 != 0) 1.dp else thickness.dp,
                if (defaults and 8 != 0) 0.dp else startIndent.dp,
            )
        }
}
