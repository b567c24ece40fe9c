package app.util

/** The app's colours under the names the watchlist notice reads them by, and their local in the composition. */
typealias AppColorPalette = theme.AppColors

object AppColorsLocal {
    @JvmField val LocalAppColors = theme.ThemeLocals.localAppColors
}

/** The app's paddings in dp: at the screens' edges, and above and below a row. */
object AppDimens {
    @JvmField val horizontalPadding: Float = 16f
    @JvmField val verticalPadding: Float = 8f
}
