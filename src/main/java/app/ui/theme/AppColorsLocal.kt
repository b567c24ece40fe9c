package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.AppColors
import theme.ThemeLocals

/** The app's colours in the composition (the theme's local). */
val AppColorsLocal: ProvidableCompositionLocal<AppColors> get() = ThemeLocals.localAppColors
