package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.ThemeLocals

/** The app theme's values as composables read them. */
object AppTheme {
    /** The colours the theme provides (black bars until it provides its own). */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = ThemeLocals.localAppColors.current

    /** The colours, read in compiled form. */
    fun colors(composer: androidx.compose.runtime.Composer): AppColors = joins.callComposable(composer) { colors }
}
