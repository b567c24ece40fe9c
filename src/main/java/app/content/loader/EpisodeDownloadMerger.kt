/*
 * Enriches one page of episodes with watch details and download state by matching each episode by
 * id against two lists; the paging fields pass through unchanged.
 */
package app.content.loader

import app.content.paging.AssetsResult
import app1001.common.domain.model.Episode
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState

class EpisodeDownloadMerger(
    private val page: AssetsResult<Episode>,
    private val episodes: List<Episode>,
    private val downloadItems: List<DownloadItemEpisode>
) {
    fun merge(): AssetsResult<Episode> = AssetsResult(
        items = page.items.map { episode ->
            val detail = episodes.find { it.id == episode.id }
            // find scans each list in full, so the cost grows with page size times list size, and
            // the first match wins if an id repeats.
            val download = downloadItems.find { it.id == episode.id }
            // Without a detail match the episode counts as unwatched: progress 0, lastWatchedAt 0,
            // family safe, own duration kept. Without a download match the state is Idle.
            episode.copy(
                duration = detail?.duration ?: episode.duration,
                progressInSeconds = detail?.progressInSeconds ?: 0,
                downloadState = download?.state ?: DownloadState.Idle,
                lastWatchedAt = detail?.lastWatchedAt ?: 0L,
                isFamilySafe = detail?.isFamilySafe ?: true
            )
        },
        start = page.start,
        total = page.total,
        hasMore = page.hasMore
    )
}
