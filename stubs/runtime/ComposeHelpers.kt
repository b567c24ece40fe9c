// Compose runtime: updateChangedFlags and Updater.set, called in compiled form.
package runtime

import androidx.compose.runtime.Composer

object ComposeHelpers {
    fun updateChangedFlags(flags: Int): Int = ComposeUpdates.updateChangedFlags(flags)

    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) = app.dispatch2.updateNode(composer, value, setter)
}
