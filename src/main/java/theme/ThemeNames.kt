package theme

import androidx.compose.ui.graphics.Color

/** The app's colours, under the names the merged lambdas give them. */
typealias AppColorPalette2 = AppColors

/** Fixed colours of the app that no theme changes, packed: highlight marks emphasised text. */
object AppColorPalette {
    val highlight: Long = Color(0xFFE50914).value.toLong()
}

/** The theme's spacings. */
typealias AppDimens = app.ui.theme.AppDimens
