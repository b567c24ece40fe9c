// Compose foundation layout: the Box's scope (BoxScopeInstance, internal to foundation) (a), whose align(modifier,
// alignment) is a.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object b_2 {
    @JvmField val a = ShrunkBoxScope
}

object ShrunkBoxScope : BoxScope by BoxScopeInstance {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
}
