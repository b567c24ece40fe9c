package input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The text of an input field, as the field shows it. */
class TextInputState(text: String = "") {
    var text by mutableStateOf(text)
}
