// Compose UI: ComposeUiNode.Constructor (b) and its setters: measure policy (f), local map (e), composite key hash (i),
// modifier (c).
package I0

import app.ui.node.NodeUpdaters

object h_2 {
    @JvmField val b = NodeUpdaters.constructor
    @JvmField val f = NodeUpdaters.setMeasurePolicy
    @JvmField val e = NodeUpdaters.setLocalMap
    @JvmField val i = NodeUpdaters.setCompositeKeyHash
    @JvmField val c = NodeUpdaters.setModifier
}
