package consent

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.consent.ConsentUserResponse
import callbacks.Callback
import joins.callComposable
import tv.app1001.android.R

/**
 * The smaller form of first-commit app/account/dialog/ConsentSheetContent (its AppTheme.ConsentSheet over
 * the consent response, the text and the confirm and dismiss listeners), which stays out.
 */
object ConsentDialogs {
    /**
     * Asks for the user's consent before the content of provider [message] plays. Accepting passes
     * the provider on; declining passes true, and closing the dialog otherwise passes false. A
     * [response] that already consented hides the dialog.
     */
    fun consentDialog(
        response: ConsentUserResponse?,
        message: String,
        show: Boolean,
        onAccept: Callback,
        onDecline: Callback,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (show && response?.consented != true) {
                AlertDialog(
                    onDismissRequest = { onDecline(false) },
                    confirmButton = { TextButton(onClick = { onAccept(message) }) { Text(stringResource(R.string.startWatching)) } },
                    dismissButton = { TextButton(onClick = { onDecline(true) }) { Text(stringResource(R.string.decline)) } },
                    title = { Text(stringResource(R.string.consentTitle)) },
                    text = { Text(stringResource(R.string.consentMessage, message)) },
                )
            }
        }
    }
}
