/*
 * Builds live views of a movie and of an episode page by joining catalogue data with watch
 * history, favourites and download state. Each combine emits only after all its sources have
 * emitted once, then re-runs the matching merger whenever any source emits. distinctUntilChanged
 * drops results equal to the previous one.
 */
package app.content.loader

import app.content.download.DownloadStateHolder
import app.content.paging.AssetsResult
import app.middleware.repository.MikaRepository
import app.content.source.ResultScope
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class MediaDetailRepository(
    private val dataSources: ResultScope,
    val contentRepository: MikaRepository,
    private val download: DownloadStateHolder
) {
    /**
     * The favourite flag from observeFavoriteContent arrives as isForYou and becomes the movie's
     * isFavorite.
     */
    fun observeMovie(movieId: String): Flow<Movie> = combine(
        contentRepository.getMovie(movieId),
        dataSources.source.observeWatchedMovie(movieId),
        dataSources.source.observeFavoriteContent(movieId),
        download.downloads.forAsset(movieId)
    ) { movie, watchedMovie, isForYou, downloadItem ->
        MovieDownloadMerger(movie, watchedMovie, isForYou, downloadItem).merge()
    }.distinctUntilChanged()

    /**
     * The page is fetched once per collection; later emissions come only from watch history and
     * downloads, merged again onto that same page.
     */
    fun observeEpisodes(
        showId: String,
        seasonId: String,
        includeEnglish: Boolean,
        pageIndex: Int,
        pageSize: Int
    ): Flow<AssetsResult<Episode>> = combine(
        flow {
            // The loader gets this repository so it can reach contentRepository. A failed fetch is
            // thrown here and ends the whole combined flow.
            ContentPageFlow(
                repository = this@MediaDetailRepository,
                showId = showId,
                seasonId = seasonId,
                includeEnglish = includeEnglish,
                pageIndex = pageIndex,
                pageSize = pageSize
            ).collectTo(this)
        },
        dataSources.source.observeWatchedEpisodes(showId),
        download.downloads.forShow(showId)
    ) { page, episodes, downloadItems ->
        EpisodeDownloadMerger(page, episodes, downloadItems).merge()
    }.distinctUntilChanged()
}
