package prompts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.account.dialog.AccountDialogContent
import callbacks.Action
import joins.callComposable

// The sign-in prompt as the main screen calls it; no first-commit file holds this host. Its body is the
// first-commit AccountDialogContent (case 4, proceed to login).
object PromptDialogs {
    /** Asks the user to sign in before going on; shows while [show] is set. */
    fun confirmDialog(show: Boolean, onDismiss: Action, onConfirm: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show) {
                Dialog(onDismissRequest = onDismiss) {
                    Surface(Modifier.fillMaxWidth()) { AccountDialogContent(onConfirm, onDismiss, 4).Content() }
                }
            }
        }
    }
}
