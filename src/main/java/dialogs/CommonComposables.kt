package dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** Common composables in compiled form: the back handler and the error dialog (a set bit of defaults takes its default). */
object CommonComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { BackHandler(if (defaults and 1 != 0) true else enabled, onBack) }

    /** An error: its title and description, and OK, which runs [onDismiss] (as does a tap outside). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun errorDialog(
        titleId: Int,
        descriptionId: Int,
        iconId: Int,
        buttonText: String?,
        onDismiss: () -> Unit,
        onSecondary: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(buttonText ?: stringResource(R.string.ok)) } },
            title = { Text(stringResource(titleId)) },
            text = { Text(stringResource(descriptionId)) },
        )
    }
}
