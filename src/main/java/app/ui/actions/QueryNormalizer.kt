package app.ui.actions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.account.dialog.ActionDialogLambda
import joins.restartGroup
import tv.app1001.android.R

/** The action dialog, in compiled form. */
object QueryNormalizer {
    /**
     * Confirm ([onConfirm]), cancel ([onDismiss], also a tap outside when [dismissable]) and the
     * dialog's own action ([onAction]). It restarts through the first-commit ActionDialogLambda.
     */
    fun showActionDialog(dismissable: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onAction: () -> Unit, composer: Composer?, changed: Int) =
        restartGroup(composer!!, -1520411237, ActionDialogLambda(dismissable, onConfirm, onDismiss, onAction, changed, 0)) {
            AlertDialog(
                onDismissRequest = { if (dismissable) onDismiss() },
                confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.confirm)) } },
                dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
                text = { TextButton(onAction) { Text(stringResource(R.string.moreInformation)) } },
            )
        }
}
