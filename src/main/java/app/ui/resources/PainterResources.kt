package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose UI's painterResource, and a line height in sp, under the names the player's options call them by. */
object PainterResources {
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    fun textLineHeight(value: Int): TextUnit = value.sp
}
