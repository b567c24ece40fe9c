package app1001.common.domain.model.download

/**
 * Where an asset's download stands: Queued while its requirements (Wi-Fi only) are not met, Failed
 * when it stopped with an error (a refused licence among them).
 */
enum class DownloadState { Idle, Completed, Queued, Downloading, Failed }

/** A download as the downloads list shows it; [duration] in milliseconds, [progress] from 0 to 1. */
sealed interface DownloadItem {
    val id: String
    val title: String
    val imageUrl: String
    val state: DownloadState
    val progress: Float
    val duration: Long
    val downloadBytes: Long
    /** The packages the asset needs (its premium content type), as its play request checks them. */
    val packageType: Int
}

/** A downloaded (or downloading) movie. */
data class DownloadItemMovie(
    override val id: String,
    override val state: DownloadState = DownloadState.Idle,
    val downloadProgress: Float = 0f,
    override val title: String = "",
    override val imageUrl: String = "",
    override val duration: Long = 0L,
    override val downloadBytes: Long = 0L,
    override val packageType: Int = 0,
) : DownloadItem {
    override val progress: Float get() = downloadProgress
}

/** A downloaded (or downloading) episode of the show [showId]. */
data class DownloadItemEpisode(
    override val id: String,
    val showId: String,
    override val state: DownloadState = DownloadState.Idle,
    override val title: String = "",
    override val imageUrl: String = "",
    override val duration: Long = 0L,
    override val downloadBytes: Long = 0L,
    override val progress: Float = 0f,
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    override val packageType: Int = 0,
    val showTitle: String = "",
) : DownloadItem

/** A show's downloaded episodes, listed as one row that opens them. */
data class DownloadItemShow(
    override val id: String,
    override val title: String = "",
    override val imageUrl: String = "",
    val episodes: List<DownloadItemEpisode> = emptyList(),
) : DownloadItem {
    override val state: DownloadState get() = episodes.map { it.state }.maxByOrNull { it.ordinal } ?: DownloadState.Completed
    override val progress: Float get() = if (episodes.isEmpty()) 1f else episodes.map { it.progress }.average().toFloat()
    override val duration: Long get() = episodes.sumOf { it.duration }
    override val downloadBytes: Long get() = episodes.sumOf { it.downloadBytes }
    override val packageType: Int get() = episodes.maxOfOrNull { it.packageType } ?: 0

    companion object
}
