/*
 * Draws the account deletion's confirmation through callComposable, which takes the composer and
 * changed flags as explicit arguments.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** The account deletion's confirmation, while [visible]: delete runs [onConfirm], cancel or a tap outside [onDismiss]. */
object ConfirmDialogs {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        // With visible false nothing is drawn; a tap outside or cancel only calls onDismiss, so
        // the caller must pass false to close the dialog.
        if (visible) {
            // The delete button's test tag lets UI tests find and press it.
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onConfirm, Modifier.testTag("account_settings_delete_confirm")) { Text(stringResource(R.string.delete)) }
                },
                dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
                text = { Text(stringResource(R.string.deleteAccountConfirm)) },
            )
        }
    }
}
