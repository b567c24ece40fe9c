/*
 * Adapts a coroutine scope and a u0_2 state into the function that DisposableEffect expects. On
 * start, it launches state.b() on the scope, and on disposal it launches it once more.
 */
package app.account.dialog

import U.u0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches work on [scope] when the effect starts and again when it is disposed. */
private class DisposableLaunchEffect(
    private val scope: CoroutineScope,
    private val state: u0_2,
    private val variant: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Either value of variant launches the same call, and invoke returns without waiting for it.
     */
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        if (variant == 0) {
            scope.launch { state.b() }
        } else {
            scope.launch { state.b() }
        }
        return effectScope.onDispose {
            scope.launch { state.b() }
        }
    }
}
