// Compose foundation layout: the window insets' padding (j is statusBarsPadding) and Spacer (b, in compiled form).
package C

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f_2 {
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = joins.callComposable(composer) { Spacer(modifier) }
}
