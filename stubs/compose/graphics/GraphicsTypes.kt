// Compose UI graphics: Brush and SolidColor.
package compose.graphics

typealias Brush = androidx.compose.ui.graphics.Brush

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
