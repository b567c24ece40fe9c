// Compose UI graphics: GraphicsContext (its releaseGraphicsLayer, b, is joined in StateCollectorComposeJoins).
package q0

typealias y_2 = androidx.compose.ui.graphics.GraphicsContext
