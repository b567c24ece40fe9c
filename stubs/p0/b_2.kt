// Compose UI geometry: Rect (left, top, right, bottom).
package p0

typealias b_2 = androidx.compose.ui.geometry.Rect
