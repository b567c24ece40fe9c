package palette

/** The theme's colours, under the names the telecom and card sheets read them. */
typealias AppColorPalette2 = theme.AppColors

object AppColorsLocal {
    val local get() = theme.ThemeLocals.localAppColors
}
