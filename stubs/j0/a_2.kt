// Compose UI: Composer.materialize(modifier) (d), for a compiled Layout node.
package j0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.core.ModifierMaterializer

object a_2 {
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
}
