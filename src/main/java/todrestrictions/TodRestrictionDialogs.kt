/*
 * Shows an alert dialog with a single button while show holds. Tapping outside it and tapping the
 * button both run the same onDismiss action, so the caller must clear its own show flag.
 */
package todrestrictions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object TodRestrictionDialogs {
    /** Tells the user that the partner's content needs the partner's activation. */
    fun todRestrictionDialog(show: Boolean, onDismiss: Action, composer: Composer, changed: Int) {
        callComposable(composer) {
            // While show is false nothing is emitted, so the dialog goes away at the next
            // recomposition after the flag clears.
            if (show) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.understood)) } },
                    title = { Text(stringResource(R.string.accessRestrictedTitle)) },
                    text = { Text(stringResource(R.string.partnerRestrictionMessage)) },
                )
            }
        }
    }
}
