/*
 * Draws a restricted-access dialog in two passes. A call with a non-zero kind builds a rounded
 * modal surface whose content calls this same function again with kind 0, which draws the body.
 * The body has a title row with a close icon, a description built from packageName and ownerName,
 * and a full-width confirm surface. onClose is reached only through the icon and onUnderstand only
 * through the confirm surface.
 */
package app.account.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.ModalSurface
import app.ui.components.ClickableSurface
import app.ui.theme.AppColorsLocal
import tv.app1001.android.R

/**
 * Restricted access dialog.
 * Kind 0 draws the dialog body; any other kind wraps that body in a
 * 24 dp padded modal surface bounded by the screen width.
 */
@Composable
fun RestrictedAccessDialogContent(
    kind: Int,
    packageName: String,
    ownerName: String,
    onUnderstand: () -> Unit,
    onClose: () -> Unit,
) {
    if (kind != 0) {
        // The screen width in dp from the current configuration caps the surface width.
        val config = LocalConfiguration.current
        val screenWidth = config.screenWidthDp
        // The max width is applied before the 24 dp padding, so the padding sits inside that cap.
        ModalSurface.surface(
            modifier = Modifier
                .widthIn(max = screenWidth.dp)
                .padding(24.dp),
            shape = RoundedCornerShape(24.dp),
            color = AppColorsLocal.current.background,
            content = { RestrictedAccessDialogContent(0, packageName, ownerName, onUnderstand, onClose) },
        )
        // Returning here keeps the wrapping call from also drawing an unwrapped body beneath the
        // surface.
        return
    }
    // The body fills the available width with 24 dp padding and 8 dp between its children.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
    ) {
        // SpaceBetween pushes the title to the start and the close icon to the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            val title = stringResource(R.string.accessRestricted)
            Text(
                text = title,
                modifier = Modifier.wrapContentWidth(),
                color = AppColorsLocal.current.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
            // Tapping the icon calls onClose.
            IconButton(onClick = onClose, content = DialogComposables.closeIcon)
        }
        // packageName fills the first format argument and ownerName the second, so this order has
        // to match the placeholders in the string resource.
        val description = stringResource(
            R.string.packageAccessRestrictedModalDescription,
            packageName,
            ownerName,
        )
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = AppColorsLocal.current.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        // The 12 dp top padding adds to the column's 8 dp spacing, which leaves a 20 dp gap above
        // the button. The fixed tag lets the button be found by tag.
        ClickableSurface(
            text = stringResource(R.string.iUnderstand),
            onClick = onUnderstand,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            tag = "restricted_content_dialog_i_understand",
        )
    }
}
