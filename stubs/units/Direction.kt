// Compose UI unit: LayoutDirection.
package units

typealias Direction = androidx.compose.ui.unit.LayoutDirection
