/*
 * Draws a progress bar on a Canvas as two rounded rectangles: a fill growing from the left edge
 * and a track covering the rest on the right, with a fixed gap between them. Progress is clamped
 * to 0..1 for drawing, while progressSemantics receives the raw value.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedProgressBarContent(
    modifier: Modifier,
    progress: Float,
    height: Dp,
    trackColor: Color,
    activeColor: Color,
) {
    // Width of the gap between fill and track, and also the minimum fill width.
    val markerThickness = 2.dp

    Canvas(
        modifier =
            modifier
                .fillMaxWidth()
                .progressSemantics(progress)
                .height(height),
    ) {
        val totalHeight = size.height
        val width = size.width
        val radius = totalHeight / 2f
        val thickness = markerThickness.toPx()

        val clampedProgress = progress.coerceIn(0f, 1f)
        val calculatedFillWidth = width * clampedProgress

        // The fill is at least markerThickness wide when progress > 0.
        val fillWidth =
            when {
                clampedProgress <= 0f -> 0f
                // At a density where 2 dp is 4 px, progress 0.01 on a 300 px bar gives 3 px, which
                // is raised to 4 px so a small nonzero value stays visible.
                calculatedFillWidth < thickness -> thickness
                else -> calculatedFillWidth
            }

        // The gap is subtracted as well; at full progress 300 - 300 - 4 would give -4, so the
        // width is clamped to 0.
        val trackWidth = (width - fillWidth - thickness).coerceAtLeast(0f)

        // Track, right of the fill after a gap of markerThickness
        drawRoundRect(
            color = trackColor,
            topLeft = Offset(thickness + fillWidth, 0f),
            size = Size(trackWidth, totalHeight),
            cornerRadius = CornerRadius(radius, radius),
        )

        // Progress fill, from the left edge
        drawRoundRect(
            color = activeColor,
            topLeft = Offset(0f, 0f),
            size = Size(fillWidth, totalHeight),
            cornerRadius = CornerRadius(radius, radius),
        )
    }
}
