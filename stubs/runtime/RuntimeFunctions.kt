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
