/*
 * Builds the account dialog bodies and chooses one by an integer case. AccountDialogContent holds
 * the two callbacks and the case index, and its Content composable passes them unchanged into one
 * private layout. In each layout defined here, onDismiss goes to the close and cancel controls and
 * onConfirm goes to the main action. The sign-up text is the exception: it binds its two links to
 * the two callbacks. The card variants reuse the matching content inside a DialogCard, so a layout
 * change to a content function also shows in its card.
 */
package app.account.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.IconButton as Material3IconButton
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import designsystem.appColors
import theme.DialogTitleColor
import theme.LocalAppColors
import tv.app1001.android.R
import ui.buttons.BorderedButton
import ui.buttons.PrimaryButton
import ui.buttons.SecondaryButton
import ui.cards.DialogCard
import ui.common.ActionPairContent
import ui.common.tagged
import ui.controls.DialogButton

/**
 * Keeps the callbacks and index as private constructor values that nothing here changes, so
 * showing a different case takes a new instance.
 */
class AccountDialogContent(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val caseIndex: Int,
) {
    @Composable
    fun Content() {
        // Indexes 0 to 5 select fixed layouts, and any other value, such as 6 or -1, falls to the
        // else branch and shows the sign-up terms text. Indexes 0 and 2 give bare content, while 1
        // and 3 give that same content inside a card.
        when (caseIndex) {
            0 -> DeleteAccountContent(onConfirm, onDismiss)
            1 -> DeleteAccountCard(onConfirm, onDismiss)
            2 -> DifferentAccountContent(onConfirm, onDismiss)
            3 -> DifferentAccountCard(onConfirm, onDismiss)
            4 -> ProceedToLoginContent(onConfirm, onDismiss)
            // Passes null as the first argument and forwards both callbacks as they are.
            5 -> ActionPairContent(null, onConfirm, onDismiss)
            else -> SignupTermsContent(onConfirm, onDismiss)
        }
    }
}

@Composable
private fun DeleteAccountContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween pushes the title to the start and the close icon to the end, and the
        // title's 8dp end padding keeps a gap when a long title fills the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.deleteAccount),
                modifier = Modifier.padding(end = 8.dp),
                color = appColors().text,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // The close icon calls the same onDismiss as the cancel button, so a caller cannot
            // tell which one was used.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.tagged("delete_account_dialog_close_icon"),
                content = DeleteAccountDialogParts.closeIcon,
            )
        }
        Text(
            text = stringResource(R.string.accountDeletionWarning),
            modifier = Modifier.fillMaxWidth(),
            color = appColors().text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        // ButtonDefaults.buttonColors takes background, content, disabled background and disabled
        // content in that order. Enabled and disabled states therefore both render as a
        // transparent fill with accent text, framed by a 1dp accent border.
        BorderedButton(
            stringResource(R.string.confirmPermanentDeletion),
            Modifier.fillMaxWidth(),
            true,
            false,
            false,
            colors = ButtonDefaults.buttonColors(
                Color.Transparent,
                appColors().accent,
                Color.Transparent,
                appColors().accent,
            ),
            border = BorderStroke(1.dp, appColors().accent),
            onClick = onConfirm,
            testTag = "delete_account_dialog_confirm_button",
        )
        // Only the background is set to transparent, so the content colors keep the ButtonDefaults
        // defaults. The 56dp height matches the other DialogButton uses in this file.
        DialogButton(
            onDismiss,
            Modifier.fillMaxWidth().height(56.dp).tagged("delete_account_dialog_cancel_button"),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
            content = DeleteAccountDialogParts.cancelLabel,
        )
    }
}

/**
 * Wraps DeleteAccountContent in a DialogCard with 24dp padding, 24dp rounded corners and the theme
 * surface color, keeping the same callbacks.
 */
@Composable
private fun DeleteAccountCard(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    DialogCard(
        Modifier.fillMaxWidth().padding(24.dp),
        RoundedCornerShape(24.dp),
        LocalAppColors.current.surface,
    ) {
        DeleteAccountContent(onConfirm, onDismiss)
    }
}

/**
 * Follows the delete layout, but with a filled confirm button and a title colored by
 * DialogTitleColor rather than the app color set.
 */
@Composable
private fun DifferentAccountContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.differentAccountDetectedTitle),
                modifier = Modifier.padding(end = 8.dp),
                color = DialogTitleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // Unlike the delete dialog, this close icon and both buttons below pass nothing to
            // tagged.
            IconButton(
                onClick = onDismiss,
                content = DifferentAccountDialogParts.closeIcon,
            )
        }
        Text(
            text = stringResource(R.string.differentAccountDetectedDescription),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.secondaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        // Confirm is filled with the primary color and has 16dp corners, while the cancel button
        // below keeps the default shape on a transparent background.
        DialogButton(
            onConfirm,
            Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(LocalAppColors.current.primary),
            content = DifferentAccountDialogParts.confirmLabel,
        )
        DialogButton(
            onDismiss,
            Modifier.fillMaxWidth().height(56.dp),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
            content = DifferentAccountDialogParts.cancelLabel,
        )
    }
}

/**
 * Uses the same card settings as DeleteAccountCard, so restyling the cards means editing both.
 */
@Composable
private fun DifferentAccountCard(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    DialogCard(
        Modifier.fillMaxWidth().padding(24.dp),
        RoundedCornerShape(24.dp),
        LocalAppColors.current.surface,
    ) {
        DifferentAccountContent(onConfirm, onDismiss)
    }
}

@Composable
private fun ProceedToLoginContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Only horizontal padding is applied, so unlike the other two layouts there is no 16dp above
    // the title or below the cancel button.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uses the Material 3 Text and IconButton where the other layouts use the Material
            // versions, so text and icon defaults can differ between these dialogs.
            Material3Text(
                text = stringResource(R.string.startWatchingForFree),
                modifier = Modifier.padding(end = 8.dp),
                color = LocalAppColors.current.text,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            Material3IconButton(
                onClick = onDismiss,
                modifier = Modifier.tagged("proceed_to_login_dialog_close_button"),
                content = ProceedToLoginDialogParts.closeIcon,
            )
        }
        Material3Text(
            text = stringResource(R.string.enjoyUnlimitedAccess),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        // Login runs onConfirm and cancel runs onDismiss. SecondaryButton takes its tag string as
        // the third positional argument, ahead of the modifier.
        PrimaryButton(
            stringResource(R.string.login),
            onConfirm,
            Modifier.fillMaxWidth(),
            testTag = "proceed_to_login_dialog_login_signup_button",
        )
        SecondaryButton(
            stringResource(R.string.cancel),
            onDismiss,
            "proceed_to_login_dialog_cancel_button",
            Modifier.fillMaxWidth(),
        )
    }
}

// Sign-up notice with clickable terms of service and privacy policy links.
@Composable
private fun SignupTermsContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Emitted straight into the caller's layout with no enclosing container, so where this line
    // and the link row end up depends on where Content is called.
    Text(
        text = stringResource(R.string.bySignup),
        color = appColors().text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the terms link calls onConfirm, and tapping the privacy link below calls
        // onDismiss, so the two callbacks act as the two link handlers.
        Text(
            text = stringResource(R.string.termsOfService),
            modifier = Modifier
                .clickable { onConfirm() }
                .tagged("phone_number_terms_of_service_tb"),
            color = appColors().primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.and),
            color = appColors().text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        Text(
            text = stringResource(R.string.privacyPolicy),
            modifier = Modifier
                .clickable { onDismiss() }
                .tagged("phone_number_privacy_policy_tb"),
            color = appColors().primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
