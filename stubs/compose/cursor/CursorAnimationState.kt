// Compose foundation text (internal): the blinking cursor's state (CursorAnimationState, the library's own is internal):
// whether it animates, and its alpha, which blinks (half a second shown, half hidden) while it runs.
package compose.cursor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

class CursorAnimationState(val animate: Boolean) {
    var cursorAlpha by mutableFloatStateOf(0f)
        private set

    suspend fun snapToVisibleAndAnimate() {
        cursorAlpha = 1f
        if (!animate) return
        try {
            while (true) {
                delay(500)
                cursorAlpha = 0f
                delay(500)
                cursorAlpha = 1f
            }
        } finally {
            cursorAlpha = 0f
        }
    }
}
