package app.lambda

import androidx.compose.runtime.Composer
import runtime.ComposeUpdates.updateChangedFlags
import app.cast.ContentView
import app.cast.SplashWithBackground

/**
 * Restart lambda of the splash video screens: kind 4 restarts SplashWithBackground and any other
 * kind ContentView, both with the same action.
 */
class MultiActionLambda4(private val changedFlags: Int, private val kind: Int, private val action: () -> Unit) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 4) {
            SplashWithBackground(action, composer, updateChangedFlags(changedFlags or 1))
        } else {
            ContentView(action, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
