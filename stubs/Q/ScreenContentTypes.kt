// Compose material: Typography (H3_2) and its composition local (I3_2.b), a tab's position (V2_2), and IconButton in
// compiled form (b1_2.a, a set bit of defaults leaves that parameter at its default).
package Q

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import joins.callComposable

typealias H3_2 = androidx.compose.material.Typography

object I3_2 {
    @JvmField val b = MaterialLocals.typography
}

typealias V2_2 = androidx.compose.material.TabPosition

object b1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            IconButton(onClick, modifier ?: Modifier, if (defaults and 4 != 0) true else enabled) {
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
}
