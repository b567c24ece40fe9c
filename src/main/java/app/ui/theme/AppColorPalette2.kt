package app.ui.theme

/** The theme's colours, under the name the partner content sheets read them. */
typealias AppColorPalette2 = theme.AppColors

/** Second-rank text, as the details sections read it. */
val SecondaryTextColor get() = theme.SecondaryTextColor
