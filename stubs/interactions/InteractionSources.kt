// Compose foundation: remember { MutableInteractionSource() } in compiled form, for a slot still empty.
package interactions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object InteractionSources {
    fun rememberNew(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
