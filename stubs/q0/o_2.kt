// Compose UI graphics: Brush.
package q0

typealias o_2 = androidx.compose.ui.graphics.Brush
