// Compose UI: ComposeUiNode (internal to the library) as compiled code names it: its Constructor and setters, as
// app.ui.node.NodeUpdaters holds them, typed on this join's node type (the layout node the composer creates).
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.ui.node.NodeUpdaters

typealias ComposeUiNode = ComposeUiNodes

@Suppress("UNCHECKED_CAST")
interface ComposeUiNodes {
    companion object {
        val Constructor: () -> ComposeUiNodes = NodeUpdaters.constructor as () -> ComposeUiNodes
        val SetMeasurePolicy: ComposeUiNodes.(MeasurePolicy) -> Unit = NodeUpdaters.setMeasurePolicy as ComposeUiNodes.(MeasurePolicy) -> Unit
        val SetResolvedCompositionLocals: ComposeUiNodes.(CompositionLocalMap) -> Unit =
            NodeUpdaters.setLocalMap as ComposeUiNodes.(CompositionLocalMap) -> Unit
        val SetCompositeKeyHash: ComposeUiNodes.(Int) -> Unit = NodeUpdaters.setCompositeKeyHash as ComposeUiNodes.(Int) -> Unit
        val SetModifier: ComposeUiNodes.(Modifier) -> Unit = NodeUpdaters.setModifier as ComposeUiNodes.(Modifier) -> Unit
    }
}
