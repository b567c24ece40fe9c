// Compose UI unit: LayoutDirection.
package g1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
