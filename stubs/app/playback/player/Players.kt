// Bitmovin Player SDK internal (stand-in): the two sides of a player that can cast. The local player and its
// playback service are the Player itself; the remote player is the cast session's device (its position, its
// stream's kind and, for a live stream, its time shift); the source provider gives the player's sources
// (a SourceHolder, the Source, keeps its config); a pending cast is a source waiting for the cast to stop.
package app.playback.player

import com.bitmovin.player.api.Player
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext

typealias SourceHolder = com.bitmovin.player.api.source.Source

class LocalPlayer(val player: Player) {
    val currentTime: Double get() = player.currentTime

    fun seek(time: Double) = player.seek(time)

    fun timeShift(offset: Double) = player.timeShift(offset)
}

class LocalPlaybackService(private val player: Player) {
    fun play() = player.play()
}

class RemotePlayer(private val context: CastContext) {
    class ActiveSource(val isLive: Boolean)

    /** The device's playback of a live stream: at its live edge, as the stand-in device keeps no window. */
    class Playback(val timeShift: Double)

    private val client get() = context.sessionManager.currentCastSession?.remoteMediaClient

    val activeSource: ActiveSource get() = ActiveSource(client?.mediaInfo?.streamType == MediaInfo.STREAM_TYPE_LIVE)
    val player: Playback get() = Playback(0.0)

    /** Seconds into the device's stream. */
    val currentTime: Double get() = (client?.approximateStreamPosition ?: 0L) / 1000.0
}

class SourceProvider(private val player: Player) {
    fun currentSource(): SourceHolder? = player.source

    fun sources(): List<SourceHolder> = listOfNotNull(player.source)
}

class PendingCast(val sourceId: String)
