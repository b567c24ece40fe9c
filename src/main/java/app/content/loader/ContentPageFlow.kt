/*
 * Fetches one page of videos for a show season and emits it. MediaDetailRepository.observeEpisodes
 * uses it as its page source.
 */
package app.content.loader

import app.content.paging.AssetsResult
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.FlowCollector

class ContentPageFlow(
    private val repository: MediaDetailRepository,
    private val showId: String,
    private val seasonId: String,
    private val includeEnglish: Boolean,
    private val pageIndex: Int,
    private val pageSize: Int
) {
    suspend fun collectTo(collector: FlowCollector<AssetsResult<Episode>>) {
        // pageIndex is passed as start exactly as given, without scaling by pageSize.
        val result = repository.contentRepository.fetchVideos(
            showId = showId,
            seasonId = seasonId,
            includeEnglish = includeEnglish,
            start = pageIndex,
            size = pageSize
        )
        // getOrThrow throws a failed result instead of emitting it, which fails the collecting
        // flow.
        collector.emit(result.getOrThrow())
    }
}
