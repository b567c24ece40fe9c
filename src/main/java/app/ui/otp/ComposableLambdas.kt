package app.ui.otp

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A code field's value handler (kind 0 the code validation, 1 the password reset): the text goes to
 * [onValueChange]; once every box is filled the keyboard hides, the field lets go of its focus and [onDone] runs.
 */
class ComposableLambdas(
    private val onValueChange: Function1<*, *>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester,
    private val onDone: () -> Unit,
    private val kind: Int,
) : (String, Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String, filled: Boolean) {
        (onValueChange as (String) -> Any?)(text)
        if (filled) {
            keyboardController?.hide()
            focusRequester.freeFocus()
            onDone()
        }
    }
}
