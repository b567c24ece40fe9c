// Compose runtime: LaunchedEffect and DisposableEffect called in compiled form, and Updater.set (the node
// property update of a compiled ComposeNode).
package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import joins.callComposable
import kotlinx.coroutines.CoroutineScope

object ComposeEffects {
    @Suppress("UNCHECKED_CAST")
    private fun Any.asEffect(): suspend CoroutineScope.() -> Unit = this as suspend CoroutineScope.() -> Unit

    /** LaunchedEffect(key1, key2, block). */
    fun launchedEffect(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        val effect = block.asEffect()
        callComposable(composer) { LaunchedEffect(key1, key2, effect) }
    }

    /** LaunchedEffect(*keys, block). */
    fun launchedEffectWithKeys(keys: Array<out Any?>, block: Any, composer: Composer) {
        val effect = block.asEffect()
        callComposable(composer) { LaunchedEffect(*keys, block = effect) }
    }

    /** LaunchedEffect(key1, block); the composer comes first here. */
    fun launchedEffectWithKey(composer: Composer, key1: Any?, block: Any) {
        val effect = block.asEffect()
        callComposable(composer) { LaunchedEffect(key1, effect) }
    }

    /** DisposableEffect(key1, effect); [effect] is `DisposableEffectScope.() -> DisposableEffectResult`. */
    @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key1: Any?, effect: Any, composer: Composer) {
        val body = effect as (DisposableEffectScope) -> DisposableEffectResult
        callComposable(composer) { DisposableEffect(key1) { body(this) } }
    }

    /** Updater.set: applies [block] to the current node when inserting or when [value] differs from the last one. */
    @Suppress("UNCHECKED_CAST")
    fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
