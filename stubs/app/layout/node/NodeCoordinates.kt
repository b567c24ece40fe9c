// Compose UI layout: LayoutCoordinates.
package app.layout.node

typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates
