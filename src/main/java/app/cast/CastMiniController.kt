package app.cast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.navigation.CastSessionStateUpdater
import app.navigation.CastStatusUpdater
import player.PlayerState
import theme.AppColorsLocal
import tv.app1001.android.R

/**
 * The cast controls while the device has media: its picture, title and state, and play/pause. The
 * cast state follows the device (CastStatusUpdater) and is cleared when the session ends
 * (CastSessionStateUpdater).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CastMiniController(launcher: CastLauncher, modifier: Modifier) {
    val status by launcher.status.collectAsState()
    val castState = remember { mutableStateOf(CastMediaInfo.EMPTY) }
    LaunchedEffect(status) {
        CastStatusUpdater(status, castState).invoke(this)
        CastSessionStateUpdater(status, castState).invoke(this)
    }
    val media = castState.value
    if (media == CastMediaInfo.EMPTY) return
    val playing = status.playbackInfo.playerState == CastPlayerState.PLAYING
    Row(
        modifier.fillMaxWidth().background(AppColorsLocal.current.surface).padding(8.dp).testTag("cast_mini_controller"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(media.imageUrls.firstOrNull().orEmpty(), null, Modifier.size(48.dp))
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(media.title, color = Color.White)
            Text(stringResource(if (playing) R.string.cast_playing else R.string.cast_paused), color = AppColorsLocal.current.textSecondary)
        }
        // The first-commit play/pause icon content (kind 0) over the device's state.
        TextButton(
            onClick = { if (playing) launcher.pause() else launcher.play() },
            modifier = Modifier.testTag("cast_play_pause"),
            content = ControlIconContent(PlayerState(playing, false), 0) as @Composable RowScope.() -> Unit,
        )
    }
}
