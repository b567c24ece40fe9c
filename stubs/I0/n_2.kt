// Compose UI node: DrawModifierNode.
package I0

typealias n_2 = androidx.compose.ui.node.DrawModifierNode
