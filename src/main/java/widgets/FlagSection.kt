package widgets

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import app.ui.components.FlagContentLambda
import joins.callComposable

/** A flag's section: its switch, on when the flag is [enabled]; it shows the flag and takes no taps. */
object FlagSection {
    fun render(enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val group = composer.startRestartGroup(-1978164322)
        callComposable(group) { Switch(enabled, null) }
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(FlagContentLambda(enabled, changed, defaults, 0) as (Composer, Int) -> Unit)
    }
}
