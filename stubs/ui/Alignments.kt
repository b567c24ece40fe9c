// Compose UI: the alignments and Composer.materialize(modifier), as compiled layouts pass them.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val contentAlignment: Alignment = Alignment.Center
    @JvmField val horizontalAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.core.ModifierMaterializer.materialize(composer, modifier)
}
