package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The theme's colour scheme in the composition: the light scheme (the screens' white background) unless a theme provides one. */
val LocalTheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }

/** The text of the "more" page's rows. */
val MenuTextColor = Color(0xFF303030)
