package app.cast

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.navigation.CastSessionStateUpdater
import app.navigation.CastStatusUpdater
import app.player.PlaybackStatus
import app.player.PlayerState
import app.player.ui.ActionListener
import app1001.common.domain.model.Media
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.app.Mobile1001Activity

/**
 * Follows the cast sessions of the app's cast context and loads media on the session's device.
 * When a session that was playing the view model's pending media ends, that media and the device's
 * position (seconds) go to [ended], so that playback returns to the local player. It is the main screen's player bar's
 * player and listener: the bar shows the device's media (as the first-commit CastStatusUpdater and
 * CastSessionStateUpdater keep it) and its button plays or pauses the device; the bar's own tap opens nothing, as the
 * app has no expanded cast controls.
 */
class CastLauncher(private val activity: Mobile1001Activity) : nf.s_2, ActionListener {
    private val sessionManager = CastContext.getSharedInstance(activity).sessionManager
    private val mutableStatus = MutableStateFlow(CastStatus())
    val status: StateFlow<CastStatus> = mutableStatus

    private val mutableEnded = MutableSharedFlow<Pair<Media, Long>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val ended: SharedFlow<Pair<Media, Long>> = mutableEnded

    private val shown = mutableStateOf(CastMediaInfo.EMPTY)
    private val mutableBarState = MutableStateFlow(PlayerState())
    override val barState: StateFlow<PlayerState> = mutableBarState

    private val clientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() = update()
    }

    private val listener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) {
            session.remoteMediaClient.registerCallback(clientCallback)
            update()
        }

        override fun onSessionEnding(session: CastSession) {
            val playing = activity.viewModel.pendingMedia
            if (playing != null && session.remoteMediaClient.mediaInfo != null) {
                mutableEnded.tryEmit(playing to session.remoteMediaClient.approximateStreamPosition / 1000)
            }
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            session.remoteMediaClient.unregisterCallback(clientCallback)
            activity.viewModel.pendingMedia = null
            update()
        }
    }

    // The screen follows the sessions while it is started: a screen another one covers, or one
    // destroyed, no longer hands the session's end to a player of its own.
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    sessionManager.addSessionManagerListener(listener, CastSession::class.java)
                    sessionManager.currentCastSession?.let { listener.onSessionStarted(it, it.sessionId) }
                }
                Lifecycle.Event.ON_STOP -> {
                    sessionManager.removeSessionManagerListener(listener, CastSession::class.java)
                    sessionManager.currentCastSession?.remoteMediaClient?.unregisterCallback(clientCallback)
                }
                else -> Unit
            }
        })
    }

    /** Loads [mediaInfo] on the session's device from [resumePosition] seconds. */
    fun launch(mediaInfo: MediaInfo, resumePosition: Int, autoplay: Boolean) {
        val client = sessionManager.currentCastSession?.remoteMediaClient ?: return
        client.load(MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoplay).setCurrentTime(resumePosition * 1000L).build())
    }

    override fun play() {
        sessionManager.currentCastSession?.remoteMediaClient?.play()
    }

    override fun pause() {
        sessionManager.currentCastSession?.remoteMediaClient?.pause()
    }

    override fun onPlayPause() = if (barState.value.info.status == PlaybackStatus.PLAYING) pause() else play()

    override fun onOpen(context: Context) = Unit

    private fun update() {
        val session = sessionManager.currentCastSession
        val client = session?.remoteMediaClient
        val mediaStatus = client?.mediaStatus
        mutableStatus.value = CastStatus(
            if (session?.isConnected == true) CastConnectionState.CONNECTED else CastConnectionState.NOT_CONNECTED,
            session,
            CastPlaybackInfo(playerStateOf(mediaStatus), mediaOf(mediaStatus?.mediaInfo), (client?.approximateStreamPosition ?: 0L) / 1000),
        )
        val status = mutableStatus.value
        activity.lifecycleScope.launch {
            CastStatusUpdater(status, shown).invoke(this)
            CastSessionStateUpdater(status, shown).invoke(this)
            mutableBarState.value = barStateOf(status, shown.value)
        }
    }

    private fun barStateOf(status: CastStatus, media: CastMediaInfo): PlayerState {
        if (media == CastMediaInfo.EMPTY) return PlayerState()
        val playing = when (status.playbackInfo.playerState) {
            CastPlayerState.PLAYING -> PlaybackStatus.PLAYING
            CastPlayerState.PAUSED -> PlaybackStatus.PAUSED
            CastPlayerState.BUFFERING -> PlaybackStatus.BUFFERING
            CastPlayerState.IDLE -> PlaybackStatus.IDLE
            CastPlayerState.UNKNOWN -> PlaybackStatus.LOADING
        }
        // The device reports no length, so the bar shows no progress.
        return PlayerState(PlayerState.Info(PlayerState.Track(media.title, media.subtitle, media.imageUrls.firstOrNull()), playing, status.playbackInfo.positionSeconds * 1000))
    }

    private fun playerStateOf(status: MediaStatus?) = when (status?.playerState) {
        MediaStatus.PLAYER_STATE_IDLE -> CastPlayerState.IDLE
        MediaStatus.PLAYER_STATE_BUFFERING -> CastPlayerState.BUFFERING
        MediaStatus.PLAYER_STATE_PLAYING -> CastPlayerState.PLAYING
        MediaStatus.PLAYER_STATE_PAUSED -> CastPlayerState.PAUSED
        else -> CastPlayerState.UNKNOWN
    }

    private fun mediaOf(info: MediaInfo?): CastMediaInfo {
        val metadata = info?.metadata ?: return CastMediaInfo.EMPTY
        return CastMediaInfo(
            info.contentId,
            metadata.getString(MediaMetadata.KEY_TITLE).orEmpty(),
            metadata.getString(MediaMetadata.KEY_SUBTITLE).orEmpty(),
            metadata.images.map { it.url.toString() },
        )
    }
}
