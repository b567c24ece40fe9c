/*
 * Models a film or live event as a serializable Asset in which every field but id has a default.
 * progressInSeconds is a var: Media.progressInSeconds reads it, and changing it also changes
 * equals and hashCode. watchedProgress divides it by duration, so 1800 of 3600 seconds gives 0.5.
 * The secondary constructor builds a search result: overview becomes description and plan becomes
 * premiumContentType, while title stays empty and releaseDate and tagline are dropped.
 * Program.createMedia builds one with live set to true.
 */
package app1001.common.domain.model

import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/** A film or a live event; durations and progress are in seconds. */
@Serializable
data class Movie(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    val posterUrl: String = "",
    val imageUrls: ImageUrls = ImageUrls(),
    override val images: List<Image> = listOf(),
    val duration: Int = 0,
    var progressInSeconds: Int = 0,
    val live: Boolean = false,
    override val isFavorite: Boolean = false,
    override val premiumContentType: PremiumContentType = PremiumContentType(0),
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String = "",
    val requiredLoginLevel: String = "",
    override val reverseOrder: Boolean = false,
    override val cuePoints: List<CuePoint> = listOf(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = false,
    override val containerId: String = "",
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    val downloadState: DownloadState = DownloadState.Idle,
    override val mpegStreamingDetails: MpegStreamDetails? = null,
) : Asset {
    /** A catalogue search result; the release date and tagline are not kept. */
    constructor(
        id: String,
        images: List<Image>,
        releaseDate: String?,
        overview: String,
        tagline: String,
        isFavorite: Boolean,
        plan: PremiumContentType,
    ) : this(id = id, description = overview, images = images, isFavorite = isFavorite, premiumContentType = plan)

    /**
     * Computed rather than stored, so it is always Movie and is left out of serialization and
     * equals.
     */
    override val assetType: AssetType get() = AssetType.Movie

    /** The watched share, 0 to 1; 0 without a duration. */
    val watchedProgress: Float get() = if (duration > 0) progressInSeconds.toFloat() / duration else 0f
}
