// Bitmovin Player SDK internal (stand-in): the player's playlist (one source here), which seeks within a given
// source, and the service that moves between its sources, over the player's store.
package app.playback.playlist

import app.playback.player.SourceHolder
import app.playback.store.PlayerHost
import com.bitmovin.player.api.Player

class Playlist(private val player: Player) {
    fun seekTo(source: SourceHolder, time: Double) {
        if (player.source === source) player.seek(time)
    }
}

class PlaylistTransitioningService(val store: PlayerHost)
