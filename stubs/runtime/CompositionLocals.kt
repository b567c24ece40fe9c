// Compose runtime: CompositionLocalProvider(value, content), called in compiled form.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import joins.callComposable

object CompositionLocals {
    /**
     * Ignores changed; content always receives 0 as its flags.
     */
    fun provide(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            CompositionLocalProvider(value) { content(currentComposer, 0) }
        }
    }
}
