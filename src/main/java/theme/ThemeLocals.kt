package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The theme's values in the composition. */
object ThemeLocals {
    /** The app's colours; black bars until a theme provides its colours. */
    @JvmField
    val localAppColors: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { AppColors(Color.Black.value.toLong()) }
}
