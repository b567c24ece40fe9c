package progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.components.AnimatedProgressBarContent

/** The progress bar of the app's screens: [value] of 0 to 1 filled in [activeColor] over [trackColor]. */
object ComposeScreen {
    @Composable
    fun ProgressBar(value: Float, modifier: Modifier, trackColor: Color, activeColor: Color, height: Dp) =
        AnimatedProgressBarContent(modifier, value, height, trackColor, activeColor)
}
