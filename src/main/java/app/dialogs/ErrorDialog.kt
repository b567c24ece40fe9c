/*
 * Shows a Material alert dialog with a string-resource message and one OK button.
 */
package app.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** A playback error's dialog: its message, OK confirms, leaving it dismisses. */
@Composable
fun ErrorDialog(message: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // OK calls onConfirm, while back or a tap outside calls onDismiss; there is no cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        text = { Text(stringResource(message)) },
    )
}
