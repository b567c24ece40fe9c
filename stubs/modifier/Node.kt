// Compose UI: Modifier.Node, the base of a modifier's node.
package modifier

typealias Node = androidx.compose.ui.Modifier.Node
