/*
 * Subscribes to cast-stopped player events on construction and unsubscribes in dispose. It also
 * holds the pending cast that the stop handling consumes.
 */
package app.playback.cast

import app.playback.common.PlaybackEventListener
import app.playback.event.EventBus
import app.playback.player.PendingCast
import app.playback.playlist.PlaylistTransitioningService
import app.player.PlayerEventHandler2
import com.bitmovin.player.api.event.PlayerEvent

class CastEventHandler(
    val eventEmitter: EventBus,
    val playlistTransitioningService: PlaylistTransitioningService
) : PlaybackEventListener {
    /**
     * Null when nothing is waiting; the cast-stopped handling reads it and sets it back to null.
     */
    var pending: PendingCast? = null

    init {
        eventEmitter.on(
            PlayerEvent.CastStopped::class,
            PlayerEventHandler2(
                1,
                this,
                CastEventHandler::class.java,
                "onCastStopped",
                "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStopped;)V",
                0,
                2
            )
        )
    }

    /**
     * Unsubscribes by passing a newly built handler object, not the instance registered in init.
     */
    override fun dispose() {
        eventEmitter.off(
            PlayerEventHandler2(
                1,
                this,
                CastEventHandler::class.java,
                "onCastStopped",
                "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStopped;)V",
                0,
                3
            )
        )
    }
}
