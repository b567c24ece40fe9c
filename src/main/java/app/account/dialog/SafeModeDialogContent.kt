/*
 * Builds the family-mode prompt: a title row with a close icon, a description, and turn-on and
 * cancel buttons stacked in a centered column. The column is the content passed to t6.a_2.b along
 * with a screen-width modifier, a 24dp rounded shape and the theme's card background colour. Three
 * separate callbacks leave it to the caller whether closing and cancelling behave alike: onTurnOn
 * for the primary button, onCancel for the secondary one, and onDismiss for the close icon.
 */
package app.account.dialog

import Q.G3_2
import Q.b1_2
import X0.z_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.CrashReporter
import theme.LocalAppColors
import tv.app1001.android.R

@Composable
fun SafeModeDialogContent(
    onTurnOn: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) = t6.a_2.b(
    Modifier
        .width(LocalConfiguration.current.screenWidthDp.dp)
        .padding(24.dp),
    RoundedCornerShape(24.dp),
    LocalAppColors.current.cardBackground,
) {
    // Two paddings stack here. On a 360dp-wide screen the outer modifier fixes 360dp and removes
    // 24dp per side, and this column then removes another 24dp per side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = C.o_2.g,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            G3_2.b(
                text = stringResource(R.string.familyMode),
                modifier = Modifier.wrapContentWidth(),
                fontSize = 20.sp,
                fontWeight = z_2.k,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )

            // The close icon is the content of this call, and its onClick is onDismiss, kept apart
            // from the onCancel used by the second button.
            b1_2.a(
                onClick = onDismiss,
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        G3_2.b(
            text = stringResource(R.string.familyModeDescription),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp,
            fontWeight = z_2.b,
            textAlign = TextAlign.Start,
        )

        // Only this button adds top padding. Its 12dp on top of the column's 8dp spacing puts it
        // 20dp below the description, while the cancel button follows it at the plain 8dp.
        CrashReporter.PrimaryButton(
            text = stringResource(R.string.turnOnKey),
            onClick = onTurnOn,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            tag = "safe_mode_dialog_turn_on",
        )

        CrashReporter.SecondaryButton(
            text = stringResource(R.string.cancel),
            onClick = onCancel,
            tag = "safe_mode_dialog_cancel",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
