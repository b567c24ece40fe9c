/*
 * Holds the arguments of one action dialog call and, when invoked with a composer, passes them
 * unchanged to QueryNormalizer.showActionDialog.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.actions.QueryNormalizer

/**
 * Recomposition callback that draws the action dialog again with the captured arguments.
 */
class ActionDialogLambda(
    private val dismissable: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // The stored flags get their lowest bit set by "or 1" before updateChangedFlags, while p2
        // is not read.
        QueryNormalizer.showActionDialog(dismissable, onConfirm, onDismiss, onAction, p1, updateChangedFlags(changedFlags or 1))
    }
}
