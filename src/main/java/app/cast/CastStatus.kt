package app.cast

import com.google.android.gms.cast.framework.CastSession

/** The link to the cast device. */
enum class CastConnectionState { NOT_CONNECTED, CONNECTED }

/** The cast device's player state. */
enum class CastPlayerState { UNKNOWN, IDLE, BUFFERING, PLAYING, PAUSED }

/** The media the cast device has loaded, as the controls show it. */
data class CastMediaInfo(val id: String, val title: String, val subtitle: String, val imageUrls: List<String>) {
    companion object {
        val EMPTY = CastMediaInfo("", "", "", emptyList())
    }
}

/** What the cast device plays and how far in, in seconds. */
data class CastPlaybackInfo(
    val playerState: CastPlayerState = CastPlayerState.UNKNOWN,
    val media: CastMediaInfo = CastMediaInfo.EMPTY,
    val positionSeconds: Long = 0L,
)

/** The cast session as the app follows it; no session while none is started. */
data class CastStatus(
    val connectionState: CastConnectionState = CastConnectionState.NOT_CONNECTED,
    val session: CastSession? = null,
    val playbackInfo: CastPlaybackInfo = CastPlaybackInfo(),
)
