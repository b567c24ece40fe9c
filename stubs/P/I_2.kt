// Compose foundation text (internal): a shape of TextFieldPreparedSelection, the value being edited by a key
// command: its text (g) and selection (f), from the value, offset mapping, layout result and selection state.
package P

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class I_2(value: TextFieldValue, @JvmField val mapping: OffsetMapping, @JvmField val layout: Any?, @JvmField val state: L.w0_2.SelectionState) {
    @JvmField var g: AnnotatedString = value.annotatedString
    var f: TextRange = value.selection
}
