/*
 * Shows a ComposeDialog around the given content lambda, using the default label for caseIndex 0
 * and the alternate label for any other value.
 */
package app.account.dialog

import androidx.compose.runtime.Composable
import ui.dialogs.ComposeDialog

class PreviewLambda(
    private val content: () -> Unit,
    private val caseIndex: Int,
) {

    @Composable
    fun Content() {
        when (caseIndex) {
            0 -> ComposeDialog(content, label = PreviewLambdaLabels.defaultLabel)
            else -> ComposeDialog(content, label = PreviewLambdaLabels.alternateLabel)
        }
    }
}
