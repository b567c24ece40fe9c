package prompts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object PromptDialogs {
    /** Asks the user to sign in before going on; shows while [show] is set. */
    fun confirmDialog(show: Boolean, onDismiss: Action, onConfirm: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.signIn)) } },
                    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
                    title = { Text(stringResource(R.string.signInRequiredTitle)) },
                    text = { Text(stringResource(R.string.signInRequiredMessage)) },
                )
            }
        }
    }
}
