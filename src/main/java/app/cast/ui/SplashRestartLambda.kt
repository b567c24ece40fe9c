/*
 * Re-invokes one of two splash composables with the captured state, callback and changed flags, so
 * Compose can recompose the group with the same arguments.
 */
package app.cast.ui

import androidx.compose.runtime.Composer
import runtime.ComposeUpdates.updateChangedFlags
import app.cast.SplashAnimation
import app.cast.SplashContent

/** Restarts SplashAnimation (kind 0) or SplashContent (any other kind) with the same arguments. */
class SplashRestartLambda(
    private val state: AppViewState,
    private val onComplete: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 0) {
            // The captured flags get their lowest bit set before going through updateChangedFlags;
            // the force argument is not read.
            SplashAnimation(state, onComplete, composer, updateChangedFlags(changed or 1))
        } else {
            SplashContent(state, onComplete, composer, updateChangedFlags(changed or 1))
        }
    }
}
