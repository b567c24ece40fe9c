/*
 * Supplies the dialog previews' two labels from string resources; each getter calls
 * stringResource, so it can only be read during composition.
 */
package app.account.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The dialog previews' labels. */
internal object PreviewLambdaLabels {
    /**
     * No backing field: every read resolves the resource again rather than caching the string.
     */
    val defaultLabel: String @Composable get() = stringResource(R.string.previewDialog)
    val alternateLabel: String @Composable get() = stringResource(R.string.previewDialogAgain)
}
