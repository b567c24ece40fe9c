// Compose UI's layout types.
package app.layout

typealias Measurable = androidx.compose.ui.layout.Measurable
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

/** A Compose host view's root layout. */
typealias LayoutRoot = androidx.compose.ui.layout.LayoutInfo
