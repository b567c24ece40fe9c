// Compose material: Surface(modifier, shape, color, content) (b), with the parameters its callers name; Card(modifier,
// shape, backgroundColor, border, elevation, content) in compiled form.
package t6

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @Composable
    fun b(modifier: Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) = Surface(modifier, shape, color, content = content)

    fun b(
        modifier: Modifier, shape: Shape, color: Color, border: androidx.compose.foundation.BorderStroke?, elevation: Float,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = joins.callComposable(composer) {
        androidx.compose.material.Card(modifier, shape, color, border = border, elevation = androidx.compose.ui.unit.Dp(elevation)) {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
