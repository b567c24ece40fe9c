package app1001.ui.screen

import androidx.compose.runtime.DisposableEffectResult

/** What a tracking effect leaves behind (kind 0 the screen view's, 2 the details screen view's): nothing to undo. */
class EffectDisposer(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
