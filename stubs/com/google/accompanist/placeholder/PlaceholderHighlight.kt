// Stands for Accompanist's placeholder library (an AAR): the highlight that sweeps over a placeholder.
package com.google.accompanist.placeholder

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** A highlight drawn over a placeholder; [progress] runs from 0 to 1 and repeats. */
class PlaceholderHighlight(private val highlightColor: Color) {
    fun brush(progress: Float, size: Size): Brush {
        val x = size.width * (progress * 2f - 0.5f)
        return Brush.linearGradient(
            colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
            start = Offset(x - size.width / 2f, 0f),
            end = Offset(x + size.width / 2f, size.height),
        )
    }

    companion object
}
