package app1001.common.domain.model.download

/** Where an asset's download stands. */
enum class DownloadState { Idle, Completed }

/** A downloaded (or downloading) movie. */
data class DownloadItemMovie(val id: String, val state: DownloadState = DownloadState.Idle, val downloadProgress: Float = 0f)

/** A downloaded (or downloading) episode of the show [showId]. */
data class DownloadItemEpisode(val id: String, val showId: String, val state: DownloadState = DownloadState.Idle)
