// Compose foundation: ScrollingLayoutElement (internal to foundation) for the shrunk ScrollState (w.C0_2):
// lays its content out at the state's scroll offset, as verticalScroll and horizontalScroll do.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

fun ScrollingLayoutElement(scrollState: w.C0_2, reverseScrolling: Boolean, isVertical: Boolean): Modifier =
    ScrollingLayouts.element(scrollState.state, reverseScrolling, isVertical)
