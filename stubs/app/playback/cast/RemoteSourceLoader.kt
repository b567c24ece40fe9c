// Bitmovin Player SDK internal (stand-in): loads the player's sources on the cast device, the first one from
// startTime seconds (from its start when null), playing when the store says the playback plays. load is its
// compiled call with defaults (mask); the stand-in device has no playback rate or volume of its own.
package app.playback.cast

import app.playback.request.CastRequest
import app.playback.store.PlayerHost
import app.playback.util.isPlaying
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext

class RemoteSourceLoader(private val context: CastContext, private val store: PlayerHost) {
    fun load(request: CastRequest, startTime: Double?) {
        val client = context.sessionManager.currentCastSession?.remoteMediaClient ?: return
        val config = request.sources.firstOrNull()?.config ?: return
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC).apply { putString(MediaMetadata.KEY_TITLE, config.title) }
        val info = MediaInfo.Builder(config.url).setContentUrl(config.url).setMetadata(metadata).build()
        client.load(
            MediaLoadRequestData.Builder().setMediaInfo(info)
                .setAutoplay(isPlaying(store.playbackState.status.state.value))
                .setCurrentTime(((startTime ?: 0.0) * 1000).toLong()).build()
        )
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun load(loader: RemoteSourceLoader, request: CastRequest, playbackRate: Float, muted: Boolean, startTime: Double?, mask: Int) =
            loader.load(request, startTime)
    }
}
