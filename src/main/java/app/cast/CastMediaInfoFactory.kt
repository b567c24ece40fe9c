package app.cast

import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONObject

/** Builds the media the cast device loads: the asset's stream on the CDN, with its metadata and custom data. */
object CastMediaInfoFactory {
    fun create(asset: Asset, cdnUrl: String, metadata: MediaMetadata, customData: JSONObject): MediaInfo =
        MediaInfo.Builder(asset.id)
            .setContentUrl(cdnUrl + "streams/" + asset.id)
            .setStreamType(if (asset.liveStatus == LiveStatus.NONE) MediaInfo.STREAM_TYPE_BUFFERED else MediaInfo.STREAM_TYPE_LIVE)
            .setContentType("application/dash+xml")
            .setMetadata(metadata)
            .setCustomData(customData)
            .build()
}
