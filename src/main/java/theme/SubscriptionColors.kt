package theme

import androidx.compose.ui.graphics.Color

/** The theme's values, by the name the subscription screens read them. */
typealias AppTheme = app.ui.theme.AppTheme

/** The outline of cards. */
val BorderColor: Color get() = app.theme.BorderColor

/** The text and icon of a package chip. */
val ChipContentColor: Color = Color(0xFF1F1F1F)

/** Second-rank text. */
val SecondaryTextColor: Color = Color(0xFFB3B3B3)

/** A warning's text. */
val WarningTextColor: Color get() = app.theme.WarningColor

/** A dialog's title. */
val DialogTitleColor: Color = Color.White
