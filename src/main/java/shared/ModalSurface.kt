package shared

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.actions.InputFieldState
import app.ui.actions.ScreenLambda3
import composable.ComposableBlocks
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared pieces of the screens in compiled form: a flow's state (collectAsState) and the sign-in's input field, a card
 * (material3) whose content is ScreenLambda3's case 0 (the text field with its state, focus and typed text).
 */
object ModalSurface {
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): State<Any?> = callComposable(composer) { flow.collectAsState() }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun inputField(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        focusRequester: FocusRequester,
        onStateChange: (Any?) -> Unit,
        onValueChange: (Any?) -> Unit,
        text: String,
        state: InputFieldState,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        val content = ScreenLambda3(state, onStateChange, focusRequester, text, onValueChange, interactionSource)
        val body = ComposableBlocks.remember(-1245724375, currentComposer, content)
        Card(modifier) { body.invoke(this, currentComposer, 0) }
    }
}
