/*
 * Merges a catalogue movie with its watch record, favourite flag and download item into a single
 * copy.
 */
package app.content.loader

import app1001.common.domain.model.Movie
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState

class MovieDownloadMerger(
    private val movie: Movie,
    private val watchedMovie: Movie?,
    private val isForYou: Boolean,
    private val downloadItem: DownloadItemMovie?
) {
    /**
     * A null watch record keeps the catalogue duration and resets progress to 0; a missing
     * download item gives Idle.
     */
    fun merge(): Movie = movie.copy(
        duration = watchedMovie?.duration ?: movie.duration,
        progressInSeconds = watchedMovie?.progressInSeconds ?: 0,
        isFavorite = isForYou,
        downloadState = downloadItem?.state ?: DownloadState.Idle
    )
}
