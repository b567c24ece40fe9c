package ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A button, [label], that shows the dialog its [content] action opens. */
@Composable
fun ComposeDialog(content: () -> Unit, label: String) {
    TextButton(content) { Text(label) }
}
