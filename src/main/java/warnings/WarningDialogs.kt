package warnings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object WarningDialogs {
    /**
     * A warning with a title and an optional message. A set bit i of [defaults] leaves parameter i
     * at its default: no message, and the dialog dismissable. [dismissOnConfirmOnly] keeps a tap
     * outside from dismissing it.
     */
    fun warningDialog(
        titleRes: Int,
        message: String?,
        confirmTextRes: Int,
        dismissOnConfirmOnly: Boolean,
        onConfirm: Action,
        onDismiss: Action,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val text = if (defaults and 2 != 0) null else message
        val confirmRes = if (defaults and 4 != 0 || confirmTextRes == 0) R.string.ok else confirmTextRes
        val outsideDismisses = defaults and 8 != 0 || !dismissOnConfirmOnly
        callComposable(composer) {
            AlertDialog(
                onDismissRequest = { if (outsideDismisses) onDismiss() },
                confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirmRes)) } },
                dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
                title = { Text(stringResource(titleRes)) },
                text = text?.let { { Text(it) } },
            )
        }
    }
}
