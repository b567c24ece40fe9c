package restrictions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import callbacks.Action
import joins.callComposable
import tv.app1001.android.R

object RestrictionDialogs {
    /**
     * Tells the user that the content is not in their package: [userPackageType] is the user's
     * subscription type and [packageType] the one the content needs. Shows for a general
     * restriction only.
     */
    fun premiumRestrictionDialog(
        userPackageType: Int,
        packageType: Int,
        show: Boolean,
        onDismiss: Action,
        onUpgrade: Action,
        composer: Composer,
        changed: Int
    ) {
        callComposable(composer) {
            if (show) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onUpgrade) { Text(stringResource(R.string.subscribe)) } },
                    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
                    title = { Text(stringResource(R.string.accessRestrictedTitle)) },
                    text = { Text(stringResource(R.string.packageRestrictionMessage)) },
                )
            }
        }
    }
}
