// Compose UI geometry's Offset.
package geometry

typealias Point = androidx.compose.ui.geometry.Offset
