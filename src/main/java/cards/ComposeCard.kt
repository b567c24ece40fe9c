package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable

/** The password rule rows, called in compiled form. */
object ComposeCard {
    fun ruleRow(satisfied: Boolean, label: String, showError: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) { app.ui.components2.ComposeCard(satisfied, label, showError, modifier) }

    /** A failure's dialog (app.account.dialog.retryDialog, kind 4), in compiled form. */
    fun Content(dismissable: Boolean, leading: () -> Unit, trailing: () -> Unit, composer: Composer, changed: Int) =
        app.account.dialog.retryDialog(4, dismissable, leading, trailing, composer, changed)
}
