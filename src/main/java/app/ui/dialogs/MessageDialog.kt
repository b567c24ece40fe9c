package app.ui.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** A message's dialog in compiled form: its title and text, and OK, which dismisses it. */
@Suppress("UNUSED_PARAMETER")
fun MessageDialog(title: String, message: String, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } }, title = { Text(title) }, text = { Text(message) })
    }
