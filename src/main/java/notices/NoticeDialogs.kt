/*
 * Shows an alert, driven by a Composer passed in by the caller, saying that a link belongs to a
 * different account. It offers switch-account and cancel buttons. The content runs through
 * callComposable, and nothing is drawn while show is false.
 */
package notices

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.account.dialog.ButtonTextLambda
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object NoticeDialogs {
    /** Tells the user that a link was meant for another account and offers to switch to it. */
    fun noticeDialog(show: Boolean, onDismiss: Action, onConfirm: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            // Visibility depends only on show, so the caller must clear it in onDismiss or
            // onConfirm or the dialog stays up.
            if (show) {
                // Back or an outside tap calls onDismiss, the same action as Cancel.
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onConfirm) { ButtonTextLambda.switchAccountCtaButton(this) } },
                    dismissButton = { TextButton(onClick = onDismiss) { ButtonTextLambda.cancelCtaButton(this) } },
                    title = { Text(stringResource(R.string.differentAccountTitle)) },
                    text = { Text(stringResource(R.string.differentAccountMessage)) },
                )
            }
        }
    }
}
