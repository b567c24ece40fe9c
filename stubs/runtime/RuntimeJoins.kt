// Compose runtime under the names compiled-form screens use: Composer.Empty (Sentinels.EMPTY), MutableState and State
// of any value (MutableValue, ObservableValue), Updater.set and DisposableEffect in compiled form (NodeUpdates).
package runtime

import androidx.compose.runtime.Composer
import app.dispatch2.ComposeEffects

object Sentinels {
    @JvmField val EMPTY: Any = Composer.Empty
}

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

typealias ObservableValue = androidx.compose.runtime.State<Any?>

object NodeUpdates {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }

    /** DisposableEffect(key, effect); [effect] is `DisposableEffectScope.() -> DisposableEffectResult`. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) = ComposeEffects.disposableEffect(key, effect, composer)
}
