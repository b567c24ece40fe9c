/*
 * Adds a focus ring. The element becomes focusable with its own interaction source, and it gets a
 * 2 dp white circular border only while that source reports focus.
 */
package focus

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A white ring around the element while it has the focus (a remote's or a keyboard's). */
fun Modifier.focusHighlight(): Modifier = composed {
    // The source is remembered so that the focus state and focusable share one source across
    // recompositions.
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    this.then(if (focused) Modifier.border(2.dp, Color.White, CircleShape) else Modifier).focusable(interactionSource = interactions)
}
