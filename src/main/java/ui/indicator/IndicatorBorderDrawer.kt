package ui.indicator

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * Draws [indicatorBorder] as a line along the bottom edge of the content.
 */
internal fun Modifier.drawIndicatorLine(indicatorBorder: BorderStroke): Modifier {
    val borderWidth = indicatorBorder.width
    return drawWithContent {
        // Content is drawn first so the line sits on top of it.
        drawContent()
        // A zero width draws nothing, so only the content remains.
        if (borderWidth != 0.dp) {
            // Converts dp to pixels, e.g. 2.dp at density 3 gives a 6px stroke.
            val strokeWidth = density * borderWidth.value
            // Keep the whole stroke inside the bounds.
            val y = size.height - strokeWidth / 2
            drawLine(
                indicatorBorder.brush,
                Offset(0.0f, y),
                Offset(size.width, y),
                strokeWidth,
            )
        }
    }
}
