// Compose runtime called in compiled form: Composer.Empty (ComposerConstants.empty), LaunchedEffect(key, block) and
// updateChangedFlags (RuntimeFunctions).
package runtime

import androidx.compose.runtime.Composer
import app.dispatch2.ComposeEffects

object ComposerConstants {
    @JvmField val empty: Any = Composer.Empty
}

object RuntimeFunctions {
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Any) = ComposeEffects.launchedEffectWithKey(composer, key, block)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeUpdates.updateChangedFlags(flags)
}

/**
 * Compose runtime in compiled form: updateChangedFlags, Updater.set (set) and CompositionLocalProvider with one value or
 * several (provideValue, provideValues).
 */
object ComposeHelpers {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeUpdates.updateChangedFlags(flags)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }

    @JvmStatic
    fun provideValue(value: androidx.compose.runtime.ProvidedValue<*>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        CompositionLocals.provide(value, content, composer, changed)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provideValues(values: Array<androidx.compose.runtime.ProvidedValue<*>>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
        joins.callComposable(composer) {
            // The changed argument is ignored and content always gets 0 as its changed flags,
            // unlike the library's own compiled provider.
            androidx.compose.runtime.CompositionLocalProvider(*values) { content(androidx.compose.runtime.currentComposer, 0) }
        }
}
