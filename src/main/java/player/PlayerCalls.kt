/*
 * Draws a bare control row for callers that pass a Composer directly: a close button and a
 * play/pause toggle.
 */
package player

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Players in compiled form. */
object PlayerCalls {
    /** A player's controls: close, and play or pause. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun PlayerControls(onClose: () -> Unit, player: playback.Player, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material.IconButton(onClose) { androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.Close, null) }
            // Tapping only flips player.isPlaying; the icon is PlayArrow whatever that value is.
            androidx.compose.material.IconButton({ player.isPlaying = !player.isPlaying }) {
                androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.PlayArrow, null)
            }
        }
    }
}

/**
 * Gives the same object the name PlayerKt.
 */
typealias PlayerKt = PlayerCalls
