// Compose UI: ComposeUiNode.Constructor and its setters, as a compiled Layout node uses them.
package uinode

import app.ui.node.NodeUpdaters

object ComposeNodeConstructors {
    val factory = NodeUpdaters.constructor
    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
    val setCompositionLocalMap = NodeUpdaters.setLocalMap
    val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
    val setModifier = NodeUpdaters.setModifier
}
