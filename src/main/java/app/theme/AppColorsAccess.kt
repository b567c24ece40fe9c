package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.ThemeLocals

/** The app's colours as the theme provides them. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = ThemeLocals.localAppColors.current
