// Compose foundation: a Box with its modifier and content (u), called in compiled form.
package j4

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import joins.callComposable

object a_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun u(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        callComposable(composer) { Box(modifier) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }
}
