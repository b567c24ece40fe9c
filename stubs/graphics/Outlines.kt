// Compose UI graphics: a path outline, a path and a brush.
package graphics

typealias GenericOutline = androidx.compose.ui.graphics.Outline.Generic
typealias ShapePath = androidx.compose.ui.graphics.Path
typealias PaintBrush = androidx.compose.ui.graphics.Brush
