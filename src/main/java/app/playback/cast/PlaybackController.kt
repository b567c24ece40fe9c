/*
 * Coordinates moving playback between the local and remote player when casting starts or stops. On
 * construction it subscribes to playing, cast-started and waiting-for-device events on the player
 * bus, and to cast stopping on the cast emitter. The companion entries are the hooks the callback
 * adapter calls. A cast start reloads every source on the remote side, and a cast stop brings the
 * local player to the remote position. The three flags steer those two paths.
 */
package app.playback.cast

import app.playback.event.CastEventEmitter
import app.playback.event.EventBus
import app.playback.player.LocalPlaybackService
import app.playback.player.LocalPlayer
import app.playback.player.RemotePlayer
import app.playback.player.SourceHolder
import app.playback.player.SourceProvider
import app.playback.playlist.Playlist
import app.playback.request.CastRequest
import app.playback.store.PlayerHost
import app.playback.util.isPlaying
import app.player.PlayerEventHandler2
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.event.PrivateCastEvent

class PlaybackController(
    val store: PlayerHost,
    val eventEmitter: EventBus,
    val sourceProvider: SourceProvider,
    val playlist: Playlist,
    val localPlaybackService: LocalPlaybackService,
    val localPlayer: LocalPlayer,
    val remoteSourceLoader: RemoteSourceLoader,
    val remotePlayer: RemotePlayer,
    val castEventEmitter: CastEventEmitter
) {

    /**
     * When true, remote loading starts from the local player's current time instead of the
     * source's configured offset.
     */
    var useCurrentTime = false
    /**
     * When set, syncPlayback stops after resuming local play instead of also copying the remote
     * position.
     */
    var playRequested = false
    /**
     * Passed to the remote load as its timeShift argument.
     */
    var muted = false

    init {
        eventEmitter.on(
            PlayerEvent.Playing::class,
            PlayerEventHandler2(
                1,
                this,
                PlaybackController::class.java,
                "onPlaying",
                "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent\$Playing;)V",
                0,
                24
            )
        )

        eventEmitter.on(
            PlayerEvent.CastStarted::class,
            PlayerEventHandler2(
                1,
                this,
                PlaybackController::class.java,
                "onCastStarted",
                "onCastStarted(Lcom/bitmovin/player/api/event/PlayerEvent\$CastStarted;)V",
                0,
                25
            )
        )

        eventEmitter.on(
            PlayerEvent.CastWaitingForDevice::class,
            PlayerEventHandler2(
                1,
                this,
                PlaybackController::class.java,
                "onCastWaitingForDevice",
                "onCastWaitingForDevice(Lcom/bitmovin/player/api/event/PlayerEvent\$CastWaitingForDevice;)V",
                0,
                26
            )
        )
        castEventEmitter.on(
            PrivateCastEvent.CastStopping::class,
            PlayerEventHandler2(
                1,
                this,
                PlaybackController::class.java,
                "onCastStopping",
                "onCastStopping(Lcom/bitmovin/player/event/PrivateCastEvent\$CastStopping;)V",
                0,
                27
            )
        )
    }


    private fun syncPlayback() {
        val store = this.store
        // Local play resumes only when the store reports playing and no cast is active.
        if (isPlaying(store.playbackState.status.state.value) && !store.castState().isCastActive.state.value) {
            localPlaybackService.play()
            if (playRequested) {
                return
            }
        }
        val source = sourceProvider.currentSource()
        val localPlayer = this.localPlayer
        val remotePlayer = this.remotePlayer
        // With no current source, the local player is moved directly. With one, a non-live seek
        // goes through the playlist so that source is targeted. Live content on either path copies
        // the remote time shift instead of a position.
        if (source == null) {
            if (remotePlayer.activeSource.isLive) {
                localPlayer.timeShift(remotePlayer.player.timeShift)
            } else {
                localPlayer.seek(remotePlayer.currentTime)
            }
        } else {
            if (remotePlayer.activeSource.isLive) {
                localPlayer.timeShift(remotePlayer.player.timeShift)
            } else {
                playlist.seekTo(source, remotePlayer.currentTime)
            }
        }
    }

    private fun reloadSource() {
        val sourceProvider = this.sourceProvider
        val sourceItem = sourceProvider.currentSource()
        // The request carries every source, and the local playback speed is carried over as the
        // remote rate.
        val request = CastRequest(sourceProvider.sources())
        val localPlayer = this.localPlayer
        val rate = localPlayer.player.playbackSpeed
        val timeShift = muted

        // Example: with useCurrentTime false and an offset of 30 referenced to the start, loading
        // begins at 30. An offset referenced to End, or no options at all, gives null.
        val startTime: Double? = if (useCurrentTime) {
            localPlayer.currentTime
        } else {
            val config: SourceConfig? = sourceItem?.config
            val options: SourceOptions? = config?.options
            if (options != null && options.startOffsetTimelineReference != TimelineReferencePoint.End) {
                options.startOffset
            } else {
                null
            }
        }

        RemoteSourceLoader.load(
            remoteSourceLoader,
            request,
            rate,
            timeShift,
            startTime,
            40
        )
    }

    companion object {
        @JvmStatic
        fun onCastStopping(controller: PlaybackController) {
            controller.syncPlayback()
        }

        @JvmStatic
        fun onCastStarted(controller: PlaybackController) {
            controller.reloadSource()
        }
    }
}
