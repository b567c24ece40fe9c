// Compose UI text input: TextFieldValue (w_2), OffsetMapping (p), ImeOptions (j_2).
package Y0

typealias w_2 = androidx.compose.ui.text.input.TextFieldValue
typealias p = androidx.compose.ui.text.input.OffsetMapping
typealias j_2 = androidx.compose.ui.text.input.ImeOptions
