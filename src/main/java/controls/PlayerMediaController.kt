package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import state.PlayerState
import app1001.common.player.MediaPlayerEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * The player's controls, drawn in their own compose view over the picture while the controls are
 * visible: the title, back, play or pause, 10-second skips, the position and the options.
 */
class PlayerMediaController(
    val composeView: ComposeView,
    private val state: StateFlow<PlayerState>,
    private val onEvent: (MediaPlayerEvent) -> Unit,
) {
    @Composable
    fun Content() {
        val playerState by state.collectAsState()
        if (!playerState.controlsVisible) return
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Control("back") { onEvent(MediaPlayerEvent.Back) }
                Text(playerState.media?.asset?.title.orEmpty(), color = Color.White)
                Control("options") { onEvent(MediaPlayerEvent.ShowTrackSelection) }
            }
            Row(Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                Control("-10") { onEvent(MediaPlayerEvent.SeekBy(-10.0)) }
                Control(if (playerState.isPlaying) "pause" else "play") { onEvent(MediaPlayerEvent.TogglePlayPause) }
                Control("+10") { onEvent(MediaPlayerEvent.SeekBy(10.0)) }
            }
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(
                    "${time(playerState.positionSeconds.toLong())} / ${time(playerState.durationMs / 1000)}",
                    color = Color.White,
                    modifier = Modifier.testTag("player_position"),
                )
            }
        }
    }

    @Composable
    private fun Control(label: String, onClick: () -> Unit) {
        Text(label, color = Color.White, modifier = Modifier.testTag("player_$label").clickable(onClick = onClick).padding(8.dp))
    }

    private fun time(seconds: Long): String =
        if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else "%02d:%02d".format(seconds / 60, seconds % 60)
}
