// Stands for Accompanist's placeholder-material library (an AAR): Modifier.placeholder with the
// material colours and the shimmer highlight.
package com.google.accompanist.placeholder.material

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight

/** The shimmer: a light band that sweeps across the placeholder. */
fun PlaceholderHighlight.Companion.shimmer(): PlaceholderHighlight = PlaceholderHighlight(Color.White.copy(alpha = 0.3f))

/**
 * While [visible], the content is covered by a grey placeholder with [highlight] sweeping over it.
 */
fun Modifier.placeholder(visible: Boolean, highlight: PlaceholderHighlight? = null): Modifier = composed {
    if (!visible) return@composed this
    val progress = if (highlight != null) {
        rememberInfiniteTransition(label = "placeholder").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(1700, easing = LinearEasing), RepeatMode.Restart),
            label = "shimmer",
        ).value
    } else {
        0f
    }
    drawWithContent {
        drawRect(Color(0xFF3A3A3A))
        if (highlight != null) drawRect(highlight.brush(progress, size))
    }
}

/** While [visible], the content is covered by a placeholder of [color]. */
fun Modifier.placeholder(visible: Boolean, color: Color): Modifier =
    if (visible) drawWithContent { drawRect(color) } else this
