// Compose material: Surface(modifier, shape, color, content) (b), with the parameters its callers name.
package t6

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @Composable
    fun b(modifier: Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) = Surface(modifier, shape, color, content = content)
}
