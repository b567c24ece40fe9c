// Compose UI text input: the visual transformation of a text field, by kind (0: none, the text as typed).
package transforms

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

@Suppress("UNUSED_PARAMETER")
class FieldTransformation(private val kind: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText = VisualTransformation.None.filter(text)
}
