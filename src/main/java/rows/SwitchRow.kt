package rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app1001.analytics.Analytics

/**
 * The screen-view tracking the error dialogs use: while the screen is in the composition it has
 * been logged once, as a "screen.view" event with its title and type.
 */
object SwitchRow {
    @Composable
    fun trackScreen(screenTitle: String, screenType: String) {
        DisposableEffect(screenTitle, screenType) {
            Analytics.tracker().logEvent {
                name = "screen.view"
                put("screenTitle", screenTitle)
                put("screenType", screenType)
            }
            onDispose { }
        }
    }
}
