package tracks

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

/**
 * The player's options: the audio, subtitle and quality choices side by side, the selected one of
 * each marked. A choice is handed on; the dialog stays until dismissed.
 */
@Composable
fun TrackSelectionDialog(
    show: Boolean,
    title: String?,
    selectedAudio: Int,
    selectedSubtitle: Int,
    selectedQuality: Int,
    audioLabels: List<String>,
    subtitleLabels: List<String>,
    qualityLabels: List<String>,
    onDismiss: () -> Unit,
    onAudio: (Int) -> Unit,
    onSubtitle: (Int) -> Unit,
    onQuality: (Int) -> Unit,
) {
    if (!show) return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (title != null) Text(title, color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                Choices("audio", audioLabels, selectedAudio, onAudio)
                Choices("subtitles", subtitleLabels, selectedSubtitle, onSubtitle)
                Choices("quality", qualityLabels, selectedQuality, onQuality)
            }
            Text("done", color = Color.White, modifier = Modifier.testTag("tracks_done").clickable(onClick = onDismiss).padding(8.dp))
        }
    }
}

@Composable
private fun Choices(heading: String, labels: List<String>, selected: Int, onChoose: (Int) -> Unit) {
    Column {
        Text(heading, color = Color.White)
        labels.forEachIndexed { index, label ->
            Text(
                (if (index == selected) "✓ " else "") + label,
                color = Color.White,
                modifier = Modifier.testTag("${heading}_$index").clickable { onChoose(index) }.padding(4.dp),
            )
        }
    }
}
