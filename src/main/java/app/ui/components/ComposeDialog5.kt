package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import joins.callComposable

/**
 * Hosts a dialog's content with the app's colours, called in compiled form: bit 0 of [defaults]
 * leaves out the modifier and bit 1 the palette, which then stays the current one.
 */
object ComposeDialog5 {
    @Suppress("UNCHECKED_CAST")
    fun show(modifier: Modifier?, palette: AppColorPalette2?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = content as @Composable () -> Unit
        callComposable(composer) {
            val colors = if (defaults and 2 != 0 || palette == null) AppColorsLocal.local.current else palette
            CompositionLocalProvider(AppColorsLocal.local provides colors) {
                Box(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) { body() }
            }
        }
    }
}
