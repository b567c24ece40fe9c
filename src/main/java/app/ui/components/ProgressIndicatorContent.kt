/*
 * Passes value, modifier, both colors and height unchanged to ComposeScreen.ProgressBar; this
 * composable adds no drawing or clamping of its own.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import progress.ComposeScreen

@Composable
fun ProgressIndicatorContent(
    value: Float,
    modifier: Modifier,
    trackColor: Color,
    activeColor: Color,
    height: Dp,
) {
    ComposeScreen.ProgressBar(
        value,
        modifier,
        trackColor,
        activeColor,
        height,
    )
}
