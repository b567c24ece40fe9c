package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The theme's colour scheme in the composition: the dark scheme unless a theme provides one. */
val LocalTheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { darkColorScheme() }

/** The text of the "more" page's rows. */
val MenuTextColor = Color(0xFFE0E0E0)
