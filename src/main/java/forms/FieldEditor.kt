package forms

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import fields.FieldItem

/** Edits a form field's [value]: each change goes to [onValueChange], the keyboard's action to [onAction] with the item. */
@Composable
fun FieldEditor(value: String, onValueChange: (Any?) -> Unit, onAction: (Any?) -> Unit, item: FieldItem, enabled: Boolean) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        keyboardActions = KeyboardActions { onAction(item) },
    )
}
