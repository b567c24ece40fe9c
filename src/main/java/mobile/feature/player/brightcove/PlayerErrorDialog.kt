package mobile.feature.player.brightcove

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The player's error over the picture, with retry and close (close only while [dismissible] or always shown). */
@Composable
fun PlayerErrorDialog(
    show: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    title: String?,
    dismissible: Boolean,
) {
    if (!show) return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        Column(Modifier.background(Color.White).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title ?: "Playback error", color = Color.Black)
            Text(error ?: "", color = Color.Black, modifier = Modifier.padding(vertical = 8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text("retry", color = Color.Black, modifier = Modifier.testTag("player_retry").clickable(onClick = onRetry))
                Text("close", color = Color.Black, modifier = Modifier.testTag("player_close").clickable(onClick = onClose))
            }
        }
    }
}
