// Stand-in for the Google Cast SDK's RemoteMediaClient (com.google.android.gms.cast.framework.media),
// which no registry here serves: the cast device's player. It keeps the media it is loaded with, plays
// and pauses it, keeps the active tracks, reports the stream position as time passes while playing,
// and tells its callbacks of each change.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaStatus

class RemoteMediaClient {
    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    private val callbacks = ArrayList<Callback>()
    private var positionAt = 0L
    private var playingSince: Long? = null
    private var itemId = 0

    var mediaStatus: MediaStatus? = null
        private set

    val mediaInfo: MediaInfo? get() = mediaStatus?.mediaInfo
    val mediaQueue = MediaQueue()
    val isPlaying: Boolean get() = mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING

    /** Milliseconds into the stream. */
    val approximateStreamPosition: Long get() = positionAt + (playingSince?.let { System.currentTimeMillis() - it } ?: 0L)

    fun registerCallback(callback: Callback) { callbacks.add(callback) }
    fun unregisterCallback(callback: Callback) { callbacks.remove(callback) }

    fun load(request: MediaLoadRequestData) {
        positionAt = request.currentTime
        playingSince = if (request.autoplay) System.currentTimeMillis() else null
        update(request.mediaInfo, if (request.autoplay) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED, null, ++itemId)
    }

    fun play() {
        val status = mediaStatus ?: return
        if (playingSince == null) playingSince = System.currentTimeMillis()
        update(status.mediaInfo, MediaStatus.PLAYER_STATE_PLAYING, status.activeTrackIds, status.currentItemId)
    }

    fun pause() {
        val status = mediaStatus ?: return
        positionAt = approximateStreamPosition
        playingSince = null
        update(status.mediaInfo, MediaStatus.PLAYER_STATE_PAUSED, status.activeTrackIds, status.currentItemId)
    }

    fun setActiveMediaTracks(trackIds: LongArray) {
        val status = mediaStatus ?: return
        update(status.mediaInfo, status.playerState, trackIds, status.currentItemId)
    }

    /** The session ended: nothing is loaded any more. */
    fun stop() {
        positionAt = approximateStreamPosition
        playingSince = null
        mediaStatus = null
        callbacks.toList().forEach { it.onStatusUpdated() }
    }

    private fun update(info: MediaInfo?, state: Int, tracks: LongArray?, item: Int) {
        mediaStatus = MediaStatus(info, state, approximateStreamPosition, tracks, item)
        callbacks.toList().forEach { it.onStatusUpdated() }
    }
}
