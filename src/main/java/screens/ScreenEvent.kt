package screens

/** What a full-screen overlay reports when it goes. */
enum class ScreenEvent { Closed }

/** A failure's dialog (app.account.dialog.retryDialog, kind 2), in compiled form. */
object ComposeScreen {
    fun Content(dismissable: Boolean, leading: () -> Unit, trailing: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.account.dialog.retryDialog(2, dismissable, leading, trailing, composer, changed)
}
