// A graphics layer block: kind 0 takes its alpha from the state.
package ui.compose.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import states.AlphaState

class AlphaStateLambda(private val alpha: AlphaState, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        if (kind == 0) scope.alpha = alpha.value
    }
}
