/*
 * Holds the arguments of one content dialog call and, when invoked with a composer, passes them
 * unchanged to ModalSurface.showDialog.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.actions.ModalSurface

/**
 * Recomposition callback that draws the dialog again with the captured arguments.
 */
class ContentDialogLambda(
    private val restrictionType: Int,
    private val sizeLevel: Int,
    private val dismissable: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // The composer comes from p1, and the flags are the stored ones with the lowest bit set,
        // passed through updateChangedFlags.
        ModalSurface.showDialog(restrictionType, sizeLevel, dismissable, onConfirm, onDismiss, p1, updateChangedFlags(changedFlags or 1))
    }
}
