package dialogs


import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Dialogs in compiled form: a confirmation, and a dialog with its title over its content (dismissed by a tap outside or back). */
object Dialogs {
    fun titledDialog(title: String, content: (Composer, Int) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            AlertDialog(onDismiss, buttons = { content(currentComposer, 0) }, title = { Text(title) })
        }

    /** A confirmation: OK confirms, cancel or a tap outside dismisses. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.material.AlertDialog(
            onDismiss,
            { androidx.compose.material.TextButton(onConfirm) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.ok)) } },
            dismissButton = { androidx.compose.material.TextButton(onDismiss) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.cancel)) } },
        )
    }
}

typealias DialogsKt = Dialogs
