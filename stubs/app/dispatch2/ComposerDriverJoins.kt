// Compose runtime under the names the page's compiled lambdas use: the Composer (ComposerDriver), a MutableState of a
// value type (ObservableValue), Composer.Empty (EmptyMarker.value), and updateChangedFlags, Updater.set and
// CompositionLocalProvider(value, content) called in compiled form (ArithmeticUtils).
package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

typealias ComposerDriver = Composer

typealias ObservableValue<T> = androidx.compose.runtime.MutableState<T>

object EmptyMarker {
    @JvmField val value: Any = Composer.Empty
}

object ArithmeticUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.ComposeUpdates.updateChangedFlags(flags)

    @JvmStatic
    fun <T, V> setNodeValue(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        runtime.CompositionLocals.provide(value, content as (Composer, Int) -> Any?, composer, changed)
}
