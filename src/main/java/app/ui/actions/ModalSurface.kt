package app.ui.actions

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The dialogs' surface. */
object ModalSurface {
    @Composable
    fun surface(modifier: Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) =
        Surface(modifier, shape, color, content = content)
}
