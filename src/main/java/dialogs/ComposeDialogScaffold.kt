package dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full screen of the app's dialogs: its top bar over its content. */
@Composable
fun ComposeDialog(modifier: Modifier, topBar: @Composable () -> Unit, content: @Composable () -> Unit) {
    Scaffold(modifier, topBar = topBar) { padding -> Box(Modifier.padding(padding)) { content() } }
}
