// Compose runtime: Updater.set (set) and CompositionLocalProvider (provide), called in compiled form.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue

object ComposeSupport {
    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) = ComposeUpdates.set(composer, value, setter)

    fun provide(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        CompositionLocals.provide(value, content, composer, changed)
}
