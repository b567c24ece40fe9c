package app.theme

import androidx.compose.ui.graphics.Color
import theme.ThemeLocals

/** The app's colours as the theme provides them, by the name the subscription screens read them. */
val LocalAppColors = ThemeLocals.localAppColors

/** The outline of cards and icons. */
val BorderColor = Color(0xFF3A3A3A)

/** The fill of notice cards. */
val SurfaceColor = Color(0xFF1F1F1F)

val TextPrimary = Color.White

/** The title of a warning. */
val WarningColor = Color(0xFFFFC107)
