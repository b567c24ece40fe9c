// Compose UI unit: IntRect.
package g1

typealias k_2 = androidx.compose.ui.unit.IntRect
