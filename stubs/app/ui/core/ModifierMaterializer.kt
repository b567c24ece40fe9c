// Compose UI: Composer.materialize(modifier), which resolves composed modifiers for a compiled Layout node.
package app.ui.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
