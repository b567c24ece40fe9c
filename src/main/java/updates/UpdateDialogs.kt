package updates

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object UpdateDialogs {
    /**
     * The forced update: shows while [show] is true and cannot be dismissed; its one button calls
     * [onUpdate]. [dictionary] holds the configured texts, which the dialog does not read yet.
     */
    fun appUpdateDialog(show: Boolean?, dictionary: Map<String, Any>, onUpdate: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show == true) {
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = { TextButton(onClick = onUpdate) { Text(stringResource(R.string.update)) } },
                    title = { Text(stringResource(R.string.updateRequiredTitle)) },
                    text = { Text(stringResource(R.string.updateRequiredMessage)) },
                )
            }
        }
    }
}
