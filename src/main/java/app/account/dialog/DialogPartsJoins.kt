// The names the first-commit dialog pieces of app/account/dialog call that no file holds: the close icons' parts,
// and the dialogs and rows their restart lambdas compose again (each in compiled form, restarting through its
// first-commit lambda).
package app.account.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import joins.restartGroup
import theme.AppColors

/** The theme's colours local, as the close icons read it. */
internal val AppColorsLocal get() = theme.ThemeLocals.localAppColors

internal val AppColors.tint: Color get() = iconTint
internal val AppColors.tintAlt: Color get() = primaryText

/** The palette the theme starts from, as the bare close icons read it. */
internal object AppColorPalette {
    val iconTint: Color get() = Color.White
}

internal object IconVectors {
    fun close(): ImageVector = Icons.Filled.Close
}

@Composable
internal fun Image2(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

@Composable
internal fun Image2(vector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(vector, contentDescription, modifier, tint)

@Composable
internal fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

@Composable
internal fun MaterialText(text: String) = Text(text)

/** A row with a check box and its [label]; a tap on the row runs [onClick], the box [onCheckedChange]. */
@Suppress("UNCHECKED_CAST")
fun SelectableRow(
    checked: Boolean, label: String?, onClick: Function0<*>?, onCheckedChange: Function1<*, *>?, modifier: Modifier?, composer: Composer, changed: Int,
) = restartGroup(composer, -672034511, { again, _ -> ScreenContentWrapper(checked, label, onClick, onCheckedChange, modifier, changed, 0).invoke(again, 0) }) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().toggleable(checked) { onClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked, (onCheckedChange as ((Boolean) -> Unit)?))
        label?.let { Text(it) }
    }
}

/**
 * A failure's dialog with retry ([leading]) and cancel ([trailing]); a [dismissable] one also goes on
 * a tap outside (as cancel). Each of its five forms restarts through the first-commit
 * ComposableRetryLambda with its kind.
 */
fun retryDialog(kind: Int, dismissable: Boolean, leading: () -> Unit, trailing: () -> Unit, composer: Composer, changed: Int) =
    restartGroup(composer, -672034512 - kind, ComposableRetryLambda(dismissable, leading, trailing, changed, kind)) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { if (dismissable) trailing() },
            confirmButton = { TextButton(leading) { Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.tryAgain)) } },
            dismissButton = { TextButton(trailing) { Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.cancel)) } },
            text = { Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.genericErrorDescription)) },
        )
    }
