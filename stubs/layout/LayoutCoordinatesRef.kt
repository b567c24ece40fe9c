// Compose UI's LayoutCoordinates.
package layout

typealias LayoutCoordinatesRef = androidx.compose.ui.layout.LayoutCoordinates
