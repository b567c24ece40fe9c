// Compose runtime: LaunchedEffect(key1, block) (f), LaunchedEffect(key1, key2, block) (h), Updater.set (s),
// CompositionLocalProvider(value, content) (a) and updateChangedFlags (u), called in compiled form.
package X

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import app.dispatch2.ComposeEffects
import joins.callComposable

object b_2 {
    @JvmStatic
    fun f(composer: Composer, key1: Any?, block: Any) = ComposeEffects.launchedEffectWithKey(composer, key1, block)

    @JvmStatic
    fun h(key1: Any?, key2: Any?, block: Any, composer: Composer) = ComposeEffects.launchedEffect(key1, key2, block, composer)

    /** CompositionLocalProvider(value, content), called in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: androidx.compose.runtime.ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        runtime.CompositionLocals.provide(value, content as (Composer, Int) -> Any?, composer, changed)

    @JvmStatic
    fun <T, V> s(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }

    /**
     * changed is ignored and content always gets 0 as its changed flags, whereas Compose's
     * compiled CompositionLocalProvider hands the caller's flags on to content.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        callComposable(composer) { CompositionLocalProvider(value) { (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) } }

    @JvmStatic
    fun u(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
