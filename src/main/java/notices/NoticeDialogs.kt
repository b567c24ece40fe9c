package notices

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object NoticeDialogs {
    /** Tells the user that a link was meant for another account and offers to switch to it. */
    fun noticeDialog(show: Boolean, onDismiss: Action, onConfirm: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.switchAccount)) } },
                    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
                    title = { Text(stringResource(R.string.differentAccountTitle)) },
                    text = { Text(stringResource(R.string.differentAccountMessage)) },
                )
            }
        }
    }
}
