// Compose UI: Alignment constants (Alignments) and Composer.materialize (ComposedModifier).
package compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
    @JvmField val topCenter: Alignment = Alignment.TopCenter
}

object ComposedModifier {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.core.ModifierMaterializer.materialize(composer, modifier)
}
