// Compose foundation layout: a modifier padded by the window's system bars' insets, and Spacer, in compiled form.
package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable

object LayoutHelpers {
    fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    fun spacer(composer: Composer, modifier: Modifier) = callComposable(composer) { Spacer(modifier) }
}
