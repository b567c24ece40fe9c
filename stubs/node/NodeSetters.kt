// Compose UI: ComposeUiNode.Constructor and its setters (measure policy, local map, composite key hash, modifier)
// under the names a compiled Layout node uses (as app.ui.node.NodeUpdaters holds them).
package node

import app.ui.node.NodeUpdaters

object NodeSetters {
    @JvmField val CONSTRUCTOR = NodeUpdaters.constructor
    @JvmField val SET_MEASURE_POLICY = NodeUpdaters.setMeasurePolicy
    @JvmField val SET_LOCALS = NodeUpdaters.setLocalMap
    @JvmField val SET_KEY_HASH = NodeUpdaters.setCompositeKeyHash
    @JvmField val SET_MODIFIER = NodeUpdaters.setModifier
}

object UiNodeSetters {
    @JvmField val Constructor = NodeUpdaters.constructor
    @JvmField val SetMeasurePolicy = NodeUpdaters.setMeasurePolicy
    @JvmField val SetResolvedCompositionLocals = NodeUpdaters.setLocalMap
    @JvmField val SetCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
    @JvmField val SetModifier = NodeUpdaters.setModifier
}
