// Stand-in for the Google Cast SDK's media types (com.google.android.gms.cast), which no registry
// here serves: the metadata, media info, tracks, load request and status a receiver is given and
// reports. They keep what they are given.
package com.google.android.gms.cast

import com.google.android.gms.common.images.WebImage
import org.json.JSONObject

class MediaMetadata(val mediaType: Int) {
    private val values = HashMap<String, Any?>()
    val images = ArrayList<WebImage>()

    /**
     * This stub stores any value under any key. The Cast SDK throws IllegalArgumentException when
     * a predefined key of another type is given, such as a string put under KEY_SEASON_NUMBER.
     */
    fun putString(key: String, value: String?) { values[key] = value }
    fun putInt(key: String, value: Int) { values[key] = value }
    fun getString(key: String): String? = values[key] as? String
    /**
     * In this stub, a missing key or a value that is not an Int gives 0, and no type check is made
     * on the key.
     */
    fun getInt(key: String): Int = values[key] as? Int ?: 0
    fun addImage(image: WebImage) { images.add(image) }

    companion object {
        const val MEDIA_TYPE_GENERIC = 0
        const val MEDIA_TYPE_MOVIE = 1
        const val MEDIA_TYPE_TV_SHOW = 2
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
        const val KEY_SERIES_TITLE = "com.google.android.gms.cast.metadata.SERIES_TITLE"
        const val KEY_SEASON_NUMBER = "com.google.android.gms.cast.metadata.SEASON_NUMBER"
        const val KEY_EPISODE_NUMBER = "com.google.android.gms.cast.metadata.EPISODE_NUMBER"
    }
}

class MediaTrack(val id: Long, val type: Int, val subtype: Int, val name: String?, val language: String?) {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_AUDIO = 2
        const val TYPE_VIDEO = 3
    }
}

class MediaInfo private constructor(
    val contentId: String,
    val contentUrl: String?,
    val streamType: Int,
    val contentType: String?,
    val metadata: MediaMetadata?,
    val mediaTracks: List<MediaTrack>?,
    val customData: JSONObject?,
) {
    class Builder(private val contentId: String) {
        private var contentUrl: String? = null
        private var streamType = STREAM_TYPE_BUFFERED
        private var contentType: String? = null
        private var metadata: MediaMetadata? = null
        private var tracks: List<MediaTrack>? = null
        private var customData: JSONObject? = null
        fun setContentUrl(url: String) = apply { contentUrl = url }
        fun setStreamType(type: Int) = apply { streamType = type }
        fun setContentType(type: String) = apply { contentType = type }
        fun setMetadata(value: MediaMetadata) = apply { metadata = value }
        fun setMediaTracks(value: List<MediaTrack>) = apply { tracks = value }
        fun setCustomData(value: JSONObject?) = apply { customData = value }
        fun build() = MediaInfo(contentId, contentUrl, streamType, contentType, metadata, tracks, customData)
    }

    companion object {
        const val STREAM_TYPE_BUFFERED = 1
        const val STREAM_TYPE_LIVE = 2
    }
}

class MediaLoadRequestData private constructor(val mediaInfo: MediaInfo?, val autoplay: Boolean, val currentTime: Long) {
    class Builder {
        private var mediaInfo: MediaInfo? = null
        private var autoplay = true
        private var currentTime = 0L
        fun setMediaInfo(value: MediaInfo) = apply { mediaInfo = value }
        fun setAutoplay(value: Boolean) = apply { autoplay = value }
        fun setCurrentTime(value: Long) = apply { currentTime = value }
        fun build() = MediaLoadRequestData(mediaInfo, autoplay, currentTime)
    }
}

class MediaLiveSeekableRange(val isLiveDone: Boolean)

class MediaStatus(
    val mediaInfo: MediaInfo?,
    val playerState: Int,
    val streamPosition: Long,
    val activeTrackIds: LongArray?,
    val currentItemId: Int,
    val liveSeekableRange: MediaLiveSeekableRange? = null,
) {
    companion object {
        const val PLAYER_STATE_UNKNOWN = 0
        const val PLAYER_STATE_IDLE = 1
        const val PLAYER_STATE_PLAYING = 2
        const val PLAYER_STATE_PAUSED = 3
        const val PLAYER_STATE_BUFFERING = 4
    }
}
