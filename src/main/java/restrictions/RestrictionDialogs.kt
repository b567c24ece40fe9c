package restrictions

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.account.dialog.RestrictedAccessDialogContent
import app.subscription.packageNameId
import callbacks.Action
import joins.callComposable

// The restriction dialog as the main screen calls it; no first-commit file holds this host. Its body is the
// first-commit RestrictedAccessDialogContent.
object RestrictionDialogs {
    /**
     * Tells the user that the content is not in their package: [packageType] is the package the
     * content needs and [userPackageType] the user's. Shows for a general restriction only;
     * "I understand" is [onUpgrade], the close icon [onDismiss].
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
                Dialog(onDismissRequest = onDismiss) {
                    RestrictedAccessDialogContent(1, stringResource(packageNameId(packageType)), stringResource(packageNameId(userPackageType)), onUpgrade, onDismiss)
                }
            }
        }
    }
}
