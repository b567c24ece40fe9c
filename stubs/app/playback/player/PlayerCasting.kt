// Bitmovin Player SDK internal (stand-in): the part of a Player that casts, built with it. It follows the app's
// cast sessions and drives the SDK's cast classes (the first-commit app/playback/cast files) over the player's
// store and event emitters: a device is waited for (CastWaitingForDevice); once connected the local player pauses
// and CastStarted has PlaybackController load its source on the device; the cast queue reloads (CastStateCollector)
// and the media status tracker follows the device's item; when the session ends, CastStopping has
// PlaybackController hand the device's position back to the local player, then CastStopped goes to
// CastEventHandler. While casting the store's status is the device's.
package app.playback.player

import android.content.Context
import app.playback.cast.CastEventHandler
import app.playback.cast.CastMediaStatusTracker
import app.playback.cast.CastStateCollector
import app.playback.cast.CastStateHolder
import app.playback.cast.PlaybackController
import app.playback.cast.RemoteSourceLoader
import app.playback.event.EventBus
import app.playback.playlist.Playlist
import app.playback.playlist.PlaylistTransitioningService
import app.playback.store.PlaybackStatus
import app.playback.store.PlayerHost
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PlayerCasting(private val player: Player, context: Context) {
    private val cast = CastContext.getSharedInstance(context)
    val store = PlayerHost()
    val events = EventBus()
    private val castEvents = EventBus()
    private val queue = CastStateHolder(cast, store)
    private val controller = PlaybackController(
        store, events, SourceProvider(player), Playlist(player), LocalPlaybackService(player), LocalPlayer(player),
        RemoteSourceLoader(cast, store), RemotePlayer(cast), castEvents,
    )
    private val handler = CastEventHandler(events, PlaylistTransitioningService(store))
    private val tracker = CastMediaStatusTracker(queue, handler)
    private val scope = MainScope()
    private val castActive get() = store.castState().isCastActive.state

    private val clientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val client = cast.sessionManager.currentCastSession?.remoteMediaClient
            if (castActive.value) {
                store.playbackState.status.state.value = when (client?.mediaStatus?.playerState) {
                    MediaStatus.PLAYER_STATE_PLAYING -> PlaybackStatus.Playing
                    MediaStatus.PLAYER_STATE_PAUSED -> PlaybackStatus.Paused
                    else -> store.playbackState.status.state.value
                }
            }
            if (tracker.isBound) tracker.updateCurrentItemId(client)
        }
    }

    private val listener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarting(session: CastSession) = events.emit(PlayerEvent.CastWaitingForDevice())

        override fun onSessionStarted(session: CastSession, sessionId: String) = started(session)

        override fun onSessionEnding(session: CastSession) {
            store.castState().sessionState.state.value = K9.a_2.Disconnecting
            castActive.value = false
            castEvents.emit(PrivateCastEvent.CastStopping())
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            session.remoteMediaClient.unregisterCallback(clientCallback)
            tracker.isBound = false
            store.castState().sessionState.state.value = K9.a_2.Disconnected
            events.emit(PlayerEvent.CastStopped())
        }
    }

    init {
        player.on(PlayerEvent::class) { event ->
            when (event) {
                is PlayerEvent.Ready -> store.playbackState.sourceId.state.value = player.source?.d.orEmpty()
                is PlayerEvent.Playing -> if (!castActive.value) store.playbackState.status.state.value = PlaybackStatus.Playing
                is PlayerEvent.Paused -> if (!castActive.value) store.playbackState.status.state.value = PlaybackStatus.Paused
                is PlayerEvent.PlaybackFinished -> store.playbackState.status.state.value = PlaybackStatus.Finished
                else -> Unit
            }
            events.emit(event)
        }
        scope.launch { CastStateCollector(queue).run() }
        cast.sessionManager.addSessionManagerListener(listener, CastSession::class.java)
        cast.sessionManager.currentCastSession?.let { started(it) }
    }

    private fun started(session: CastSession) {
        session.remoteMediaClient.registerCallback(clientCallback)
        tracker.isBound = true
        castActive.value = true
        player.pause()
        store.castState().sessionState.state.value = K9.a_2.Connected
        events.emit(PlayerEvent.CastStarted())
    }

    fun release() {
        cast.sessionManager.removeSessionManagerListener(listener, CastSession::class.java)
        cast.sessionManager.currentCastSession?.remoteMediaClient?.unregisterCallback(clientCallback)
        handler.dispose()
        scope.cancel()
    }
}
