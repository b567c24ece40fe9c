package headers

import androidx.compose.runtime.Composer

/** A failure's dialog (app.account.dialog.retryDialog, kind 6), in compiled form. */
object ComposeHeader {
    fun Content(dismissable: Boolean, leading: () -> Unit, trailing: () -> Unit, composer: Composer, changed: Int) =
        app.account.dialog.retryDialog(6, dismissable, leading, trailing, composer, changed)
}
