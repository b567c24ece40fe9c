package callbacks

import androidx.compose.runtime.DisposableEffectResult

/** What an effect that only starts work leaves to dispose: nothing (kind 4, a launched animation ends with its scope). */
class DisposeCallback(private val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
