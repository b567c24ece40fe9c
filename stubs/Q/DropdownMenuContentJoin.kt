// Compose material: the dropdown menu's content (DropdownMenuContent, internal to material) in compiled form (l1_2.a),
// over the shrunk scroll state (w.C0_2); l1_2.a hands on to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Q

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import joins.callComposable
import androidx.compose.animation.core.MutableTransitionState

fun dropdownMenuContent(
    expandedStates: MutableTransitionState<Boolean>?, transformOriginState: MutableState<*>?, scrollState: w.C0_2?, modifier: Modifier,
    content: Function3<*, *, *, *>?, composer: Composer, changed: Int,
) = callComposable(composer) {
    DropdownMenuContent(
        expandedStates!!, transformOriginState as MutableState<TransformOrigin>, scrollState!!.state, modifier,
    ) { (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0) }
}
