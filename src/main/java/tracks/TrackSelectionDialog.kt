package tracks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.player.options.PlayerOptionsMenu

/**
 * The player's options over the picture while [show] holds: the audio, subtitle and quality choices
 * of the first-commit options menu (a subtitle index of -1 is off, a quality index of -1 is auto).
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
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f))) {
        PlayerOptionsMenu(
            onDismiss, ArrayList(audioLabels), ArrayList(subtitleLabels), ArrayList(qualityLabels),
            selectedAudio, onAudio, selectedSubtitle, onSubtitle, selectedQuality, onQuality,
        )
    }
}
