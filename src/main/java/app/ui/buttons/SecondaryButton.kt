package app.ui.buttons

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A screen's second action, outlined beside the main one. */
@Composable
fun SecondaryButton(label: String, onClick: () -> Unit, testTag: String, modifier: Modifier = Modifier) {
    OutlinedButton(onClick, modifier.testTag(testTag)) {
        Text(label)
    }
}
