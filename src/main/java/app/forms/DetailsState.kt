package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** A form's state: the text the user typed. */
class DetailsState(val input: MutableState<TextFieldValue>)
