// Compose UI under the names compiled-form screens use: Alignment constants (Alignments) and Composer.materialize
// (ModifierMaterializer, with Modifier.composed; ComposedModifierKt.materializeModifier).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Each constant is a fixed Compose Alignment, and contentAlignment is Center, unlike Box's own
 * default content alignment of TopStart.
 */
object Alignments {
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val contentAlignment: Alignment = Alignment.Center
    @JvmField val horizontalAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.core.ModifierMaterializer.materialize(composer, modifier)

    /** Modifier.composed(inspectorInfo, factory), the factory taking the modifier and the composer. */
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, inspectorInfo: androidx.compose.ui.platform.InspectorInfo.() -> Unit, factory: Any): Modifier =
        modifier.composed(inspectorInfo) { joins.callComposable(androidx.compose.runtime.currentComposer) { (factory as (Modifier, Composer, Int) -> Modifier)(Modifier, androidx.compose.runtime.currentComposer, 0) } }
}

object ComposedModifierKt {
    @JvmStatic
    fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        app.ui.core.ModifierMaterializer.materialize(composer, modifier)
}
