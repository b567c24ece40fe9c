/*
 * Shows a dialog listing ISP names with OK and Close buttons, and draws nothing while show is
 * false, so the caller owns whether it is visible.
 */
package isp

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object IspDialogs {
    /** Lists the ISPs through which the user can subscribe. */
    fun ispListDialog(ispNames: List<String>, show: Boolean, onDismiss: Action, onConfirm: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            // The dialog is hidden only by leaving it out of composition, so onDismiss or
            // onConfirm must set show to false or it stays up.
            if (show) {
                // Back presses and taps outside call onDismiss, the same action as Close.
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
                    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
                    title = { Text(stringResource(R.string.ispListTitle)) },
                    text = { Column { ispNames.forEach { Text(it) } } },
                )
            }
        }
    }
}
