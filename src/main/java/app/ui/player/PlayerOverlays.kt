package app.ui.player

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.PlaybackController
import app.playback.PlaybackSession
import app.player.PlaybackProgress
import app.player.PlayerUiState
import joins.callComposable

/** The player's controls in compiled form: the session's title, its progress and close. */
@Suppress("UNUSED_PARAMETER")
fun PlayerControls(session: PlaybackSession, onClose: () -> Unit, progress: PlaybackProgress, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column {
            IconButton(onClose) { Icon(Icons.Filled.Close, null) }
            Text(session.title)
            LinearProgressIndicator(progress.fraction)
        }
    }

/** The player's overlay in compiled form: the title of what it plays. */
@Suppress("UNUSED_PARAMETER")
fun PlayerOverlay(state: PlayerUiState, controller: PlaybackController, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { Text(state.media?.asset?.title.orEmpty(), modifier) }
