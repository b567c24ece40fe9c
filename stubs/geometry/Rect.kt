// Compose UI geometry's Rect.
package geometry

typealias Rect = androidx.compose.ui.geometry.Rect
