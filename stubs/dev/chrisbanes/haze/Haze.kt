// Stand-in for the haze library (dev.chrisbanes.haze), which no registry here serves: the state that
// a haze source shares with the components drawing its blur, and the modifier that marks the source.
// Only the members the app calls. It records where the source lies; it draws no blur.
package dev.chrisbanes.haze

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/** What the components given this state blur: the source's bounds in the root, once laid out. */
class HazeState {
    var sourceBounds: Rect? by mutableStateOf(null)
        internal set
}

/** Marks this content as the source that [state]'s components draw their effects from. */
fun Modifier.hazeSource(state: HazeState): Modifier = onGloballyPositioned { state.sourceBounds = it.boundsInRoot() }
