/*
 * Shows a sign-out confirmation dialog only while the caller asks for it, and passes both system
 * bar colours to the navigation package's SystemBarsColor.
 */
package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** Asks before signing out: confirm or dismiss. */
@Composable
fun LogoutConfirmPopup(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // With show false nothing is composed, so the dialog disappears when the caller's flag turns
    // false; the dialog never clears that flag itself.
    if (!show) return
    // Tapping outside or pressing back runs onDismiss, as cancel does; only the test-tagged
    // confirm button runs onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, Modifier.testTag("logout_confirm_button")) { Text(stringResource(R.string.signOut)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = { Text(stringResource(R.string.signOutConfirm)) },
    )
}

@Composable
fun SystemBarsColor(statusBarColor: Color, navigationBarColor: Color) =
    app.navigation.SystemBarsColor(statusBarColor, navigationBarColor)
