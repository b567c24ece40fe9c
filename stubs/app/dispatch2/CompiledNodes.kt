// Compose runtime: Updater.set (updateNode), CompositionLocalProvider(value, content) and updateChangedFlags, called
// in compiled form.
package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import joins.callComposable

fun <T, V> updateNode(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
    ComposeEffects.update<T, V>(composer, value) { setter(this, it) }

@Suppress("UNCHECKED_CAST")
fun provideCompositionLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
    // Here changed is ignored and content always gets 0 as its flags, unlike Compose, whose
    // compiled provider passes the caller's flags on.
    CompositionLocalProvider(value) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
}

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
