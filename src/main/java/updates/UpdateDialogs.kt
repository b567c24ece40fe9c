package updates

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object UpdateDialogs {
    /**
     * The forced update: shows while [show] is true and cannot be dismissed. Its one button opens
     * the app's store page, then calls [onUpdate]. [dictionary] holds the configured texts, which
     * the dialog does not read yet.
     */
    fun appUpdateDialog(show: Boolean?, dictionary: Map<String, Any>, onUpdate: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show == true) {
                val context = LocalContext.current
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        TextButton(onClick = {
                            try {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            } catch (e: ActivityNotFoundException) {
                                // No store app is installed to open the page.
                            }
                            onUpdate()
                        }) { Text(stringResource(R.string.update)) }
                    },
                    title = { Text(stringResource(R.string.updateRequiredTitle)) },
                    text = { Text(stringResource(R.string.updateRequiredMessage)) },
                )
            }
        }
    }
}
