// Compose animation: Crossfade's graphicsLayer block (kind 3): the layer's alpha is the animated value.
package layers

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

@Suppress("UNUSED_PARAMETER")
class LayerBlock(private val alpha: State<Float>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}
