package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.buttons.PrimaryButton
import joins.callComposable

/** The app's buttons, called in compiled form. */
object Buttons {
    /**
     * The screen's main action: [enabled] (default true, mask bit 4) and [loading], which shows progress
     * and takes no clicks; tagged [testTag].
     */
    fun primaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, icon: Any?, enabled: Boolean, loading: Boolean, fill: Boolean,
        colors: Any?, border: Any?, color: Long, testTag: String, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = callComposable(composer) {
        PrimaryButton(text, onClick, modifier ?: Modifier, enabled || default and 16 != 0, loading, testTag)
    }
}

/** An account dialog's button: [label] runs [onClick]; while [expanded], confirm and dismiss show with [count]. */
@androidx.compose.runtime.Composable
fun AccountDialogButton(enabled: Boolean, label: String, onClick: () -> Unit, onConfirm: (() -> Unit)?, onDismiss: (() -> Unit)?, expanded: Boolean, count: Int) {
    androidx.compose.foundation.layout.Column {
        app.ui.buttons.PrimaryButton(label, onClick, enabled = enabled)
        if (expanded) {
            androidx.compose.material3.Text(count.toString())
            onConfirm?.let { androidx.compose.material3.TextButton(it) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.confirm)) } }
            onDismiss?.let { androidx.compose.material3.TextButton(it) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.cancel)) } }
        }
    }
}
