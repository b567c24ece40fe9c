package controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import joins.callComposable
import profile.DialogStyles
import reporting.CrashReporter
import theme.AppColors
import tv.app1001.android.R
import units.UiSupport

/** The settings screens' controls in compiled form: an error's report, the error dialog and the action button. */
object Controls {
    /** A handled error goes to the crash reporter, under [tag] when one is given. */
    @JvmStatic
    fun reportError(tag: String?, error: Throwable) = CrashReporter.report(tag, error)

    /**
     * The error dialog: the message [messageId] (the title [titleId] above it when given) and OK, which runs
     * [onDismiss]; a [dismissible] dialog also closes when tapped outside.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun errorDialog(
        messageId: Int,
        titleId: Int?,
        iconId: Int,
        dismissible: Boolean,
        style: DialogStyles,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        AlertDialog(
            onDismissRequest = { if (dismissible) onDismiss() },
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
            title = titleId?.let { { Text(stringResource(it)) } },
            text = { Text(stringResource(messageId)) },
        )
    }

    /**
     * The screens' main button: [label] at [labelSize] (packed), tagged [testTag]; a [loading] button shows progress
     * in place of its label, and a disabled one does nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun actionButton(
        label: String,
        modifier: Modifier,
        enabled: Boolean,
        loading: Boolean,
        outlined: Boolean,
        icon: Any?,
        containerColor: Any?,
        contentColor: Any?,
        shape: Any?,
        labelSize: Long,
        testTag: String,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        val colors = AppColors.current
        Button(
            onClick = onClick,
            modifier = modifier.testTag(testTag),
            enabled = enabled && !loading,
            colors = ButtonDefaults.buttonColors(backgroundColor = colors.accent, contentColor = colors.primaryText),
        ) {
            if (loading) {
                Box(Modifier.size(20.dp)) { CircularProgressIndicator(color = colors.primaryText, strokeWidth = 2.dp) }
            } else {
                val size = UiSupport.textUnit(labelSize)
                Text(label, fontSize = if (size == TextUnit.Unspecified) TextUnit.Unspecified else size)
            }
        }
    }
}
