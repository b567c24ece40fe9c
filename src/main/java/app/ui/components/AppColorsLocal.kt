package app.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours; [background] is packed as compiled code passes colours. */
class AppColorPalette2(private val background: Long) {
    fun background(): Long = background
}

/** The app's colours in the composition; the dark palette until a theme provides one. */
object AppColorsLocal {
    val local: ProvidableCompositionLocal<AppColorPalette2> =
        staticCompositionLocalOf { AppColorPalette2(Color.Black.value.toLong()) }
}
