package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.composed
import androidx.compose.ui.unit.LayoutDirection

/** Flips the content horizontally in a right-to-left layout (arrows point the reading way). */
fun Modifier.mirror(): Modifier = composed {
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(scaleX = -1f, scaleY = 1f) else this
}

/** The same flip, by the name the subscription rows call it. */
fun Modifier.mirrorForRtl(): Modifier = mirror()
