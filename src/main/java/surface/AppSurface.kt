package surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.color
import theme.LocalAppColors

/**
 * A screen's surface in compiled form: Surface(modifier, shape, color, contentColor, border, elevation, content) in the
 * app's background and text colours where the defaults mask leaves them (bit n for parameter n).
 */
@Suppress("UNCHECKED_CAST")
fun AppSurface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
    content: Any, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    Surface(
        if (defaults and 1 == 0) modifier ?: Modifier else Modifier,
        if (defaults and 2 == 0) shape ?: RectangleShape else RectangleShape,
        if (defaults and 4 == 0) color(color) else LocalAppColors.current.background,
        if (defaults and 8 == 0) color(contentColor) else LocalAppColors.current.onSurface,
        if (defaults and 16 == 0) border else null,
        if (defaults and 32 == 0) elevation.dp else 0.dp,
    ) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
}
