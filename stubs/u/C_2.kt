// Compose foundation: a remembered MutableInteractionSource (f), as compiled code makes one.
package u

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object C_2 {
    @JvmStatic
    fun f(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
