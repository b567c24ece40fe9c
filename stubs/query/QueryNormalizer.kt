// Compose material3: Surface(modifier, color, contentColor, content) filling its space; null and 0L stand for the defaults.
package query

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object QueryNormalizer {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render(modifier: Modifier?, color: Long, contentColor: Long, content: (Composer, Int) -> Unit) {
        // A color of 0L gives the theme's background here, while Material 3 Surface defaults to
        // the theme's surface colour.
        val background = if (color == 0L) MaterialTheme.colorScheme.background else Color(color.toULong())
        val foreground = if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong())
        Surface((modifier ?: Modifier).fillMaxSize(), color = background, contentColor = foreground, content = content as @Composable () -> Unit)
    }
}
