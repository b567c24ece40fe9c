package app1001.common.domain.model

import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/** An episode of a show; durations and progress are in seconds. */
@Serializable
data class Episode(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    val posterUrl: String = "",
    override val images: List<Image> = listOf(),
    val duration: Int = 0,
    var progressInSeconds: Int = 0,
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0,
    val tvShowId: String = "",
    val showTitle: String = "",
    override val isFavorite: Boolean = false,
    override val premiumContentType: PremiumContentType = PremiumContentType(0),
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String? = null,
    override val reverseOrder: Boolean = false,
    override val cuePoints: List<CuePoint> = listOf(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = false,
    override val containerId: String = "",
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    val downloadState: DownloadState = DownloadState.Idle,
    // When the episode was last watched, in epoch milliseconds; 0 if never.
    val lastWatchedAt: Long = 0L,
    override val mpegStreamingDetails: MpegStreamDetails? = null,
    /** The episode's id at its source, and whether the user watched it. */
    override val externalId: String = "",
    val isWatched: Boolean = false,
) : Asset {
    override val assetType: AssetType get() = AssetType.Episode

    /** The watched share, 0 to 1; 0 without a duration. */
    val showId: String get() = tvShowId
    // A season's id is its number.
    val seasonId: String get() = seasonNumber.toString()
    val watchedProgress: Float get() = if (duration > 0) progressInSeconds.toFloat() / duration else 0f
}
