package app.safemode

import androidx.compose.runtime.Composable
import app.account.dialog.SafeModeDialogContent

/** The family mode popup while [show]: the first-commit SafeModeDialogContent. */
@Composable
fun SafeModeDialog(show: Boolean, onTurnOn: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    if (show) SafeModeDialogContent(onTurnOn, onCancel, onDismiss)
}
