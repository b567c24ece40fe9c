// Compose UI: ComposeUiNode.Constructor (nodeFactory) and its setters, as app.ui.node.NodeUpdaters holds them.
package compose.node

import app.ui.node.NodeUpdaters

object NodeSetters {
    @JvmField val nodeFactory = NodeUpdaters.constructor
    @JvmField val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
    @JvmField val setLocalMap = NodeUpdaters.setLocalMap
    @JvmField val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
    @JvmField val setModifier = NodeUpdaters.setModifier
}
