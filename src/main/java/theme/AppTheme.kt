package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal

/** The app's colours in the composition. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = ThemeLocals.localAppColors

/** Shows [content] in the given colours. */
@Composable
fun AppTheme(colors: AppColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(ThemeLocals.localAppColors provides colors, content = content)
}
