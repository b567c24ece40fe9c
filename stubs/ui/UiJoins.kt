// Compose UI under the names compiled-form screens use: Alignment constants (Alignments) and Composer.materialize
// (ModifierMaterializer, as app.ui.core names it; ComposedModifierKt.materializeModifier).
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}

typealias ModifierMaterializer = app.ui.core.ModifierMaterializer

object ComposedModifierKt {
    @JvmStatic
    fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        app.ui.core.ModifierMaterializer.materialize(composer, modifier)
}
