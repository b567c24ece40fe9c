package app.ui.components2

import androidx.compose.ui.graphics.Color

/** Fixed colours of the app's components, packed as compiled code passes them: the icons' tint is white. */
object AppColorPalette {
    val iconTint: Long = Color.White.value.toLong()
}
