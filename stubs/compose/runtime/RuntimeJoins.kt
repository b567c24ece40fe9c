// Compose runtime: the Composer, MutableState, State and a snapshot state of any value (SnapshotStateImpl), and
// Updater.set, LaunchedEffect(key1, key2, block) and DisposableEffect(key, effect) called in compiled form
// (ComposeRuntime).
package compose.runtime

import androidx.compose.runtime.Composer
import app.dispatch2.ComposeEffects

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias State<T> = androidx.compose.runtime.State<T>

typealias SnapshotStateImpl = androidx.compose.runtime.State<*>

object ComposeRuntime {
    @JvmStatic
    fun <T, V> setNodeValue(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }

    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, block: Any, composer: Composer) = ComposeEffects.launchedEffect(key1, key2, block, composer)

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) = ComposeEffects.disposableEffect(key, effect, composer)
}
