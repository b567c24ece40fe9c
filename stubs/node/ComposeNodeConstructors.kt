// Compose UI: ComposeUiNode.Constructor and the node setters a compiled Layout passes to Updater.set, under both
// sets of names the compiled callers use.
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.ui.node.NodeUpdaters

/** A node setter, with the node type erased (ComposeUiNode is published to compiled code only). */
typealias ComposeNodeSetter = Function2<Any, Int, Unit>

object ComposeNodeConstructors {
    @JvmField val nodeFactory: () -> Any = NodeUpdaters.constructor
    @JvmField val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = NodeUpdaters.setMeasurePolicy
    @JvmField val setCompositionLocals: Function2<Any, CompositionLocalMap, Unit> = NodeUpdaters.setLocalMap
    @JvmField val setCompositeKeyHash: ComposeNodeSetter = NodeUpdaters.setCompositeKeyHash
    @JvmField val setModifier: Function2<Any, Modifier, Unit> = NodeUpdaters.setModifier

    @JvmField val Constructor = nodeFactory
    @JvmField val SetMeasurePolicy = setMeasurePolicy
    @JvmField val SetResolvedCompositionLocals = setCompositionLocals
    @JvmField val SetCompositeKeyHash = setCompositeKeyHash
    @JvmField val SetModifier = setModifier
}
