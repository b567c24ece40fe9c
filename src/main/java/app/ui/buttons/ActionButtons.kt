package app.ui.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The dialogs' action button: filled, or outlined when [secondary]. */
object ActionButtons {
    @Composable
    fun button(modifier: Modifier, secondary: Boolean, tag: String, text: String, onClick: () -> Unit) {
        if (secondary) {
            OutlinedButton(onClick, modifier.testTag(tag)) { Text(text) }
        } else {
            Button(onClick, modifier.testTag(tag)) { Text(text) }
        }
    }
}
