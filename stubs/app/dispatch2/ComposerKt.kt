// Compose runtime: LaunchedEffect(key1, key2, block) and Updater.set, called in compiled form; Composer.Empty.
package app.dispatch2

import androidx.compose.runtime.Composer

object ComposerKt {
    fun launchedEffect(key1: Any?, key2: Any?, block: Any, composer: Composer) = ComposeEffects.launchedEffect(key1, key2, block, composer)

    fun <T, V> set(composer: Composer, value: V, setter: Function2<T, V, Unit>) =
        ComposeEffects.update<T, V>(composer, value) { setter(this, it) }
}

object ComposerEmpty2 {
    @JvmField val EMPTY: Any = Composer.Empty
}
