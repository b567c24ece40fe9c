package media

import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import content.isLive

/** A live asset of the Roya partner: its ad cue point sits at its whole duration. */
val MediaAsset.isRoyaLive: Boolean get() = premiumContentType.isRoya && (this as? Asset).isLive()

/** Whether the asset streams HLS only (no MPEG-DASH stream). */
fun isHls(asset: MediaAsset?): Boolean = asset?.mpegStreamingDetails == null && asset?.hlsStreamingDetails != null

/** The asset's fields as the player's analytics parameters carry them. */
fun MediaAsset.readAsMap(): Map<String, String> = buildMap {
    put("id", id)
    put("title", title)
    put("package", premiumContentType.packageType.toString())
    provider?.let { put("provider", it) }
    externalId?.let { put("externalId", it) }
    (mpegStreamingDetails ?: hlsStreamingDetails)?.streamUrl?.let { put("playbackUrl", it) }
    if (genres.isNotEmpty()) put("genres", genres.joinToString(",") { it.name })
}
