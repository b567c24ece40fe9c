package dialogs

import androidx.compose.runtime.Composer

/** A failure's dialog (app.account.dialog.retryDialog, kind 8), in compiled form. */
object ComposeDialog {
    fun Content(dismissable: Boolean, leading: () -> Unit, trailing: () -> Unit, composer: Composer, changed: Int) =
        app.account.dialog.retryDialog(8, dismissable, leading, trailing, composer, changed)
}
