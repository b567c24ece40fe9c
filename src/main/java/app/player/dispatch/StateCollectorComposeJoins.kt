package app.player.dispatch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

// Library members StateCollector calls under obfuscated names.

/** MutableFloatState.floatValue's setter (kind 3). */
fun MutableFloatState.l(value: Float) {
    floatValue = value
}

/** GraphicsContext.releaseGraphicsLayer (kind 0). */
fun GraphicsContext.b(layer: GraphicsLayer) = releaseGraphicsLayer(layer)

/** LazyListState.requestScrollToItem(index) with its offset left at 0 (kind 25). */
fun LazyListState.Companion.e(state: LazyListState, index: Int) = state.requestScrollToItem(index)
