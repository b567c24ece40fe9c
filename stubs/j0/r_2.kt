// Compose UI: Modifier.Node.
package j0

typealias r_2 = androidx.compose.ui.Modifier.Node
