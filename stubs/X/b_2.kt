// Compose runtime: LaunchedEffect(key1, block) (f), LaunchedEffect(key1, key2, block) (h) and Updater.set (s),
// called in compiled form.
package X

import androidx.compose.runtime.Composer
import app.dispatch2.ComposeEffects

object b_2 {
    @JvmStatic
    fun f(composer: Composer, key1: Any?, block: Any) = ComposeEffects.launchedEffectWithKey(composer, key1, block)

    @JvmStatic
    fun h(key1: Any?, key2: Any?, block: Any, composer: Composer) = ComposeEffects.launchedEffect(key1, key2, block, composer)

    @JvmStatic
    fun <T, V> s(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }
}
