// Compose UI's Android popup window (PopupLayout, Android only): where its position provider places it, and what
// its position effect leaves to dispose.
package app.popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

typealias PositionProvider = PopupPositionProvider

class PopupLayout(
    private var anchorBounds: IntRect,
    private val windowSize: IntSize,
    private val layoutDirection: LayoutDirection,
    private val popupSize: IntSize,
) {
    private var positionProvider: PopupPositionProvider? = null

    var position = IntOffset.Zero
        private set

    fun setPositionProvider(provider: PopupPositionProvider) {
        positionProvider = provider
    }

    fun updatePosition() {
        val provider = positionProvider ?: return
        position = provider.calculatePosition(anchorBounds, windowSize, layoutDirection, popupSize)
    }
}

class PopupDisposable : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() = Unit
}
