// Compose foundation text (internal): a text link's scope (LinkHandler) and the coroutine that keeps a link's hover
// and focus state from its interaction source (StatusDelegate, DispatchTask kind 9); the URI handler a link opens with
// is in app.platform.
package app.text

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LinkHandler(val text: Any?)

/** Collects the link's interactions into its state: [state] holds whether it is hovered or focused. */
@Suppress("UNUSED_PARAMETER")
fun StatusDelegate(state: MutableState<*>, interaction: MutableInteractionSource, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val status = state as MutableState<Any?>
    interaction.interactions.collect {
        status.value = when (it) {
            is HoverInteraction.Enter, is FocusInteraction.Focus -> true
            is HoverInteraction.Exit, is FocusInteraction.Unfocus -> false
            else -> status.value
        }
    }
}
