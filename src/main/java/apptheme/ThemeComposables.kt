/*
 * Wraps screen content in the app theme, as a compiled-form call: the theme settings, and their
 * colours when set, are provided as composition locals around a dark Material 3 theme.
 */
package apptheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import joins.callComposable
import settings.ThemeSettings
import theme.LocalThemeSettings
import theme.ThemeLocals

object ThemeComposables {
    /**
     * The app theme: a dark material theme whose content sees the settings and, when they have
     * any, their colours.
     */
    fun appTheme(config: ThemeSettings, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            val colors = config.colors
            // Without colours in the settings only the settings are provided, so the app colours
            // local keeps whatever an enclosing provider or its default supplies.
            val provided = if (colors != null) {
                arrayOf(LocalThemeSettings provides config, ThemeLocals.localAppColors provides colors)
            } else {
                arrayOf(LocalThemeSettings provides config)
            }
            CompositionLocalProvider(*provided) {
                MaterialTheme(colorScheme = darkColorScheme()) { content(currentComposer, 0) }
            }
        }
    }
}
