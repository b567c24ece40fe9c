package phone

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** The sign-in start's field: the phone number or username as typed, and the message of its last refusal. */
class PhoneNumberState(val input: MutableState<TextFieldValue>, val error: String?)
