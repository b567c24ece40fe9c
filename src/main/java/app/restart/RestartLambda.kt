package app.restart

import androidx.compose.runtime.Composer
import runtime.ComposeUpdates.updateChangedFlags
import app.cast.SplashScreen
import app.cast.ui.GroupSpec

/** Restart lambda of the splash screen (kind 4): recomposes SplashScreen with the same arguments. */
class RestartLambda(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        SplashScreen(first as GroupSpec?, second as () -> Unit, composer, updateChangedFlags(changed or 1))
    }
}
