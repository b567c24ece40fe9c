package rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import app1001.ui.screen.ScreenViewLambda

/**
 * The screen-view tracking the error dialogs use: while the screen is in the composition it has
 * been logged once, as a "screen.view" event with its title and type (ScreenViewLambda kind 0).
 */
object SwitchRow {
    @Composable
    fun trackScreen(screenTitle: String, screenType: String) {
        val screenView = ScreenViewLambda(screenTitle, screenType, 0)
        DisposableEffect(screenTitle, screenType) { screenView(this) as DisposableEffectResult }
    }
}
