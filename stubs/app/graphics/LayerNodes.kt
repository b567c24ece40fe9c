// Compose UI's graphics-layer modifier nodes (BlockGraphicsLayerModifier and SimpleGraphicsLayerModifier, internal to
// the library): the layer block they place their content with.
package app.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

class BlockLayer(val layerBlock: GraphicsLayerScope.() -> Unit)

class GraphicsLayerNode(val layerBlock: GraphicsLayerScope.() -> Unit)
