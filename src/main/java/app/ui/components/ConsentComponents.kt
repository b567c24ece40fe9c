package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.settings.ConsentSettingsState
import app.ui.screens.SwitchList
import joins.callComposable
import tv.app1001.android.R

/** The consent pages' parts, called in compiled form. */
object ConsentComponents {
    /** Asks the user to turn notifications on in the device's settings: [onOpenSettings] opens them. */
    fun SettingsDialog(shown: Any?, onDismiss: () -> Unit, onCancel: () -> Unit, onOpenSettings: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            if (shown == true) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onOpenSettings) { Text(stringResource(R.string.openSettings)) } },
                    dismissButton = { TextButton(onCancel) { Text(stringResource(R.string.cancel)) } },
                    title = { Text(stringResource(R.string.settingsDialogTitle)) },
                    text = { Text(stringResource(R.string.settingsDialogMessage)) },
                )
            }
        }

    /** Each partner with the switch of the user's consent ([onChange] gets the partner); back is [onAction]. */
    fun ConsentSettingsScreen(state: ConsentSettingsState, loading: Boolean, onAction: () -> Unit, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { SwitchList(stringResource(R.string.consentSettings), state.consents, loading, onAction, onChange) }
}
