package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app's colours in the composition, by the name the details screens use. */
val AppColorsLocal: ProvidableCompositionLocal<AppColors> get() = ThemeLocals.localAppColors
