// Compose UI under the names the page's compiled lambdas use: the Modifier companion (ModifierRoot.instance),
// Alignment.Start (Alignments.start), Modifier.composed(inspectorInfo, factory) and Composer.materialize
// (ComposedModifiers).
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo

object ModifierRoot {
    @JvmField val instance: Modifier = Modifier
}

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

object ComposedModifiers {
    /** Modifier.composed: [factory] is the compiled `(Modifier, Composer, Int) -> Modifier`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, inspectorInfo: (InspectorInfo) -> Unit, factory: Any): Modifier {
        val body = factory as (Modifier, Composer, Int) -> Modifier
        return modifier.composed(inspectorInfo) { body(this, androidx.compose.runtime.currentComposer, 0) }
    }

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.core.ModifierMaterializer.materialize(composer, modifier)
}
