package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import settings.ThemeSettings

/** The theme settings the activity's content is composed with. */
val LocalThemeSettings: ProvidableCompositionLocal<ThemeSettings> = staticCompositionLocalOf { ThemeSettings(null) }
