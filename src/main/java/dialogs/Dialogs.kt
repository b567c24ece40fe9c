package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** The app's dialogs in compiled form: a dialog with its title over its content, dismissed by a tap outside or back. */
object Dialogs {
    fun titledDialog(title: String, content: (Composer, Int) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            AlertDialog(onDismiss, buttons = { content(currentComposer, 0) }, title = { Text(title) })
        }
}
