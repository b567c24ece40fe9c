package app.ui.actions

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The dialogs' surface. */
object ModalSurface {
    @Composable
    fun surface(modifier: Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) =
        Surface(modifier, shape, color, content = content)

    /**
     * The restriction dialog in compiled form: the package [restrictionType] the content needs and
     * the user's [sizeLevel]; "I understand" is [onConfirm], close [onDismiss] (also a tap outside when
     * [dismissable]). It restarts through the first-commit ContentDialogLambda.
     */
    fun showDialog(
        restrictionType: Int, sizeLevel: Int, dismissable: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit,
        composer: androidx.compose.runtime.Composer?, changed: Int,
    ) = joins.restartGroup(composer!!, -1520411236, app.account.dialog.ContentDialogLambda(restrictionType, sizeLevel, dismissable, onConfirm, onDismiss, changed, 0)) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { if (dismissable) onDismiss() }) {
            app.account.dialog.RestrictedAccessDialogContent(
                1,
                androidx.compose.ui.res.stringResource(app.subscription.packageNameId(restrictionType)),
                androidx.compose.ui.res.stringResource(app.subscription.packageNameId(sizeLevel)),
                onConfirm,
                onDismiss,
            )
        }
    }
}
