// Compose UI graphics: a graphics layer's scope and the blend mode, under the names compiled code gives them.
package graphics

typealias DrawScopeState = androidx.compose.ui.graphics.GraphicsLayerScope

typealias BlendMode = androidx.compose.ui.graphics.BlendMode
