/*
 * Builds a stateless modal card whose message, primary button label and primary button test tag
 * all depend on isEligible. When isEligible is false, a secondary button is also shown. Every user
 * action is passed back through the caller's callbacks, so the caller decides what closing,
 * claiming or postponing actually does. The composable keeps no state of its own and calls no
 * callback except in response to a tap.
 */
package app.account.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.app1001.android.R

/**
 * Content for the claiming modal (title with close button + message + primary action, plus
 * Remind me later when the plan is not eligible).
 */
@Composable
fun ClaimingModalContent(
    isEligible: Boolean,
    packageCode: String,
    ispName: String,
    claimNowAction: () -> Unit,
    remindMeLaterAction: () -> Unit,
    dismissAction: () -> Unit
) {
    // The 24dp outer padding insets the card from the screen edges, and the column inside adds
    // another 16dp around the content.
    ModalSurface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        shape = RoundedCornerShape(24.dp),
        color = AppColors.surface
    ) {
        // spacedBy(24.dp) puts one fixed gap between the title row, the message and each button,
        // so the ineligible layout is one gap taller.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The end padding keeps at least 8dp between the title and the close icon that
                // SpaceBetween pushes to the right edge.
                Text(
                    text = stringResource(id = R.string.claimingModalTitle),
                    modifier = Modifier.padding(end = 8.dp),
                    color = AppColors.text,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )

                // Closing goes only through dismissAction, which stays separate from
                // remindMeLaterAction even though both may hide the modal.
                IconButton(onClick = dismissAction) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }

            // The eligible string is formatted with packageCode first and ispName second. The
            // ineligible string receives only ispName, so packageCode goes unused in that case.
            val message = if (isEligible) {
                stringResource(
                    id = R.string.PackageCodeClaimingModalDescription,
                    packageCode, ispName
                )
            } else {
                stringResource(
                    id = R.string.notEligibleIspPlanMessage,
                    ispName
                )
            }

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            // When isEligible is false, ispName is inserted into the label, so the button names
            // the same provider as the message above it.
            val claimLabel = if (isEligible) {
                stringResource(id = R.string.claimNow)
            } else {
                stringResource(R.string.goToIspApp, ispName)
            }

            // Each case gets its own fixed tag, so lookups by tag can tell which variant of the
            // primary button is on screen.
            val primaryTag = if (isEligible) {
                "super_cell_activation_dialog_claim_now"
            } else {
                "super_cell_activation_dialog_go_to_supercell"
            }

            // claimNowAction runs for both labels, so the caller's callback must handle claiming
            // as well as the go-to-provider case.
            PrimaryButton(
                text = claimLabel,
                onClick = claimNowAction,
                modifier = Modifier.fillMaxWidth(),
                tag = primaryTag
            )

            // When isEligible is true, this block is skipped and the modal has one action button
            // plus the close icon.
            if (!isEligible) {
                SecondaryButton(
                    text = stringResource(id = R.string.remindMeLater),
                    onClick = remindMeLaterAction,
                    modifier = Modifier.fillMaxWidth(),
                    tag = "super_cell_activation_dialog_remind_me_later"
                )
            }
        }
    }
}
