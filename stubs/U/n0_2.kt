// Material 3: HorizontalDivider (n0_2.c), with the parameters its callers name; IconButton (d) in compiled form.
package U

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object n0_2 {
    @Composable
    fun c(modifier: Modifier = Modifier, color: Color) = HorizontalDivider(modifier, color = color)

    fun d(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: @Composable () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = joins.compiledIconButton({ onClick?.invoke() }, modifier, enabled, content, composer, default)
}
