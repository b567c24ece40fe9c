package ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** A test tag on the modifier. */
fun Modifier.tagged(tag: String): Modifier = testTag(tag)

/** A dialog's pair of actions under its [title], if any: cancel ([onDismiss]) and continue ([onConfirm]). */
@Composable
fun ActionPairContent(title: String?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        title?.let { Text(it) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
            TextButton(onConfirm) { Text(stringResource(R.string.continueButton)) }
        }
    }
}
