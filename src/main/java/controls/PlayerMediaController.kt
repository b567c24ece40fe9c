package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.cast.showAdsBanner
import app.player.ui2.playerBody
import app.player.ui2.playerControls
import app1001.common.domain.model.Episode
import app1001.common.player.MediaPlayerEvent
import content.ContentType
import kotlinx.coroutines.flow.StateFlow
import sharing.share
import state.PlayerState

/**
 * The player's controls, drawn in their own compose view over the picture: the first-commit
 * player screen's controls (app/player/ui2: the top bar with back, share and the options, play or
 * pause, 10-second skips and the position bar) while they are visible, and its body (skip intro and
 * the next episode's card) always; while an ad plays, the first-commit ads banner (app.cast showAdsBanner: the ad's
 * place in its break and the time left, and mute).
 */
class PlayerMediaController(
    val composeView: ComposeView,
    private val state: StateFlow<PlayerState>,
    private val onEvent: (MediaPlayerEvent) -> Unit,
) {
    @Composable
    fun Content() {
        val playerState by state.collectAsState()
        val seek = { seconds: Float -> onEvent(MediaPlayerEvent.SeekTo(seconds.toDouble())) }
        Box(Modifier.fillMaxSize()) {
            if (playerState.controlsVisible) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
                    playerControls(
                        playerState, Modifier,
                        onBack = { onEvent(MediaPlayerEvent.Back) },
                        onShare = { playerState.media?.asset?.let { it.share(composeView.context, if (it is Episode) ContentType.SERIES else ContentType.MOVIE) } },
                        onSettings = { onEvent(MediaPlayerEvent.ShowTrackSelection) },
                        onPlay = { onEvent(MediaPlayerEvent.TogglePlayPause) },
                        onPause = { onEvent(MediaPlayerEvent.TogglePlayPause) },
                        onNext = { onEvent(MediaPlayerEvent.SeekBy(10.0)) },
                        onPrevious = { onEvent(MediaPlayerEvent.SeekBy(-10.0)) },
                        seekVideoTo = seek,
                        seekTo = seek,
                    )
                }
            }
            // Closing the next episode's card stops its autoplay.
            playerBody(Modifier.align(Alignment.BottomEnd), playerState, seek) { onEvent(MediaPlayerEvent.ToggleAutoplay(false)) }
            showAdsBanner(Modifier, playerState) { onEvent(MediaPlayerEvent.ToggleMute) }
        }
    }
}
