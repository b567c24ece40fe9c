// Compose UI node: CompositionLocalConsumerModifierNode.currentValueOf(local) (i).
package I0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/**
 * Casts untyped arguments, so mismatches throw ClassCastException at runtime.
 */
object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(node: Any, local: Any): Any? =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(local as CompositionLocal<Any?>)
}
