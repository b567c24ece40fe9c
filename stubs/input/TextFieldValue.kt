package input

/** Compose's text field value, under the name the voucher actions import it by. */
typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
