package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.buttons.PrimaryButton
import joins.callComposable

/** The app's buttons, called in compiled form; button is material 3's Button (s2.c_2.f), its arguments in the order
 * the settings screens pass them (changed flags, defaults mask, border, colours, composer, modifier, shape, content,
 * content padding, onClick, enabled). */
object Buttons {
    @JvmStatic
    fun button(
        changed: Int,
        defaults: Int,
        border: BorderStroke?,
        colors: ButtonColors?,
        composer: Composer,
        modifier: Modifier?,
        shape: Shape?,
        content: Function3<*, *, *, *>,
        contentPadding: PaddingValues?,
        onClick: () -> Unit,
        enabled: Boolean,
    ) = s2.c_2.f(
        onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content, composer, changed,
        // Enabled (0x4) and border (0x40) keep their bits; a missing shape, colours or padding, the elevation and the
        // interaction source take s2's defaults.
        (defaults and 0x44) or 0x20 or 0x100 or (if (shape == null) 0x8 else 0) or (if (colors == null) 0x10 else 0) or
            (if (contentPadding == null) 0x80 else 0),
    )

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
