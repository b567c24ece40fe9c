// Compose UI geometry: Rect.
package app.geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
