// Compose foundation text (internal): a text field's state as its cursor reads it (TextFieldState: its focus and its
// last text layout; the library's own is internal), and the cursor's blink as a coroutine's body (CursorBlinkEffect).
package compose.text

import androidx.compose.ui.text.TextLayoutResult
import compose.cursor.CursorAnimationState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TextFieldState {
    var focused: Boolean = false
    var layoutResult: TextLayoutResult? = null

    fun hasFocus(): Boolean = focused
}

@Suppress("UNUSED_PARAMETER")
fun CursorBlinkEffect(state: CursorAnimationState, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { state.snapToVisibleAndAnimate() }
