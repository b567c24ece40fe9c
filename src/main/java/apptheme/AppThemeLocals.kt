package apptheme

/** The theme's colours, under the names the login screens read them by. */
typealias AppColors = theme.AppColors

object AppThemeLocals {
    @JvmField val colors = theme.ThemeLocals.localAppColors
}
