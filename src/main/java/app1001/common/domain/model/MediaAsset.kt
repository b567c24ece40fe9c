package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/**
 * A catalogue item as lists and rails show it, and as the player reads it: its package, cue points,
 * streams and the details the ad tag and analytics carry.
 */
interface MediaAsset {
    val id: String
    val title: String
    val premiumContentType: PremiumContentType get() = PremiumContentType.free()
    val cuePoints: List<CuePoint> get() = emptyList()
    val isFamilySafe: Boolean get() = true
    val genres: List<Genre> get() = emptyList()
    val mpegStreamingDetails: MpegStreamDetails? get() = null
    val hlsStreamingDetails: MpegStreamDetails? get() = null
    // With DRM disabled the player prefers a stream's streamingUrl.
    val drmDisabled: Boolean get() = false
    val provider: String? get() = null
    val externalId: String? get() = null
    val parentalRatings: List<ParentalRating> get() = emptyList()
    val casts: List<String> get() = emptyList()
    val producers: List<String> get() = emptyList()
    val country: String? get() = null
    val publishDateRaw: String? get() = null
}

/** An age rating of an asset, e.g. "PG-13". */
@Serializable
data class ParentalRating(val rating: String = "") : java.io.Serializable

/** The poster and thumbnail of an asset, through the image resizer. */
@Serializable
data class ImageUrls(val poster: String = "", val thumbnail: String = "") : java.io.Serializable

/** What kind of show a container is, from its external asset type. */
enum class ShowSubType {
    SHOW,
    SERIES,
    TV_SHOW,
    PROGRAM;

    companion object {
        fun getSubtype(type: String?): ShowSubType = entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: SHOW
    }
}
