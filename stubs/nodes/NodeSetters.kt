// Compose UI: ComposeUiNode.Constructor (factory) and its setters, as app.ui.node.NodeUpdaters holds them.
package nodes

import app.ui.node.NodeUpdaters

object NodeSetters {
    @JvmField val factory = NodeUpdaters.constructor
    @JvmField val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
    @JvmField val setLocals = NodeUpdaters.setLocalMap
    @JvmField val setKeyHash = NodeUpdaters.setCompositeKeyHash
    @JvmField val setModifier = NodeUpdaters.setModifier
}
