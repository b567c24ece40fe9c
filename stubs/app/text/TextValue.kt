// Compose foundation's TextFieldValue.
package app.text

typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
