// Compose foundation layout: the window insets' padding (j is statusBarsPadding).
package C

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object f_2 {
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
