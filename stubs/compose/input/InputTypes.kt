// Compose UI text input: OffsetMapping and TextFieldValue.
package compose.input

typealias OffsetMapping = androidx.compose.ui.text.input.OffsetMapping

typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
