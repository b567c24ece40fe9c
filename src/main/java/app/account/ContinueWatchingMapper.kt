/*
 * Turns the continue-watching response into domain models, one per item and in response order,
 * choosing Episode, Trailer, Season, Show or Movie from each item's asset type. Each poster URL is
 * built from the image resizer base URL in the app configuration. When that URL is empty, mapping
 * suspends until the configuration emits one that is set.
 */
package app.account

import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class ContinueWatchingMapper(private val service: AuthRepository) {
    /**
     * A getter, so service.appConfig is read again on every access rather than captured once.
     */
    private val appConfig get() = service.appConfig

    /**
     * The returned list always has exactly as many entries as response.data.
     */
    suspend fun map(): List<Any> {
        // A failing request is not caught here and propagates out of map; ContinueWatchingLoader
        // runs map inside SafeCallExecutor.
        val response = service.authApi().continueWatching()
        // The base URL is resolved inside the loop, once per item. An empty response returns an
        // empty list without reading the configuration, and once one item has waited, later items
        // usually find the URL already set.
        return response.data.map { item ->
            val configuration = appConfig.configuration
            // Without a resizer URL in the current configuration, wait for one that has it
            val baseUrl = configuration.value.services.imageResizerServiceUrl.takeIf { it.isNotEmpty() }
                ?: configuration
                    .filter { it.services.imageResizerServiceUrl.isNotEmpty() }
                    .first()
                    .services.imageResizerServiceUrl
            // contentId fills id in every branch, and also tvShowId for Episode and Season.
            val contentId = item.contentId
            // The type is lowercased first, so "Episode" and "EPISODE" both give an Episode. Any
            // other value, including an empty one, gives a plain Movie, and "live" differs only by
            // live = true. Season fills episodeCount from episodeNumber, and Episode reuses the
            // item title as showTitle.
            when (item.assetTypeInternal.lowercase()) {
                "episode" ->
                    Episode(
                        id = contentId,
                        title = item.title,
                        description = item.description,
                        posterUrl = item.posterUrl(baseUrl),
                        duration = item.duration,
                        progressInSeconds = item.progressInSeconds,
                        episodeNumber = item.episodeNumber,
                        seasonNumber = item.seasonNumber,
                        tvShowId = item.contentId,
                        showTitle = item.title
                    )
                "trailer" ->
                    Trailer(
                        id = contentId,
                        title = item.title,
                        description = item.description,
                        posterUrl = item.posterUrl(baseUrl),
                        contentDurationInSeconds = item.duration,
                        contentProgressInSeconds = item.progressInSeconds
                    )
                "season" ->
                    Season(
                        id = contentId,
                        title = item.title,
                        posterUrl = item.posterUrl(baseUrl),
                        seasonNumber = item.seasonNumber,
                        tvShowId = item.contentId,
                        episodeCount = item.episodeNumber
                    )
                "container" ->
                    Show(
                        id = contentId,
                        title = item.title,
                        description = item.description,
                        posterUrl = item.posterUrl(baseUrl),
                        duration = item.duration,
                        progressInSeconds = item.progressInSeconds
                    )
                "live" ->
                    Movie(
                        id = contentId,
                        title = item.title,
                        description = item.description,
                        posterUrl = item.posterUrl(baseUrl),
                        duration = item.duration,
                        progressInSeconds = item.progressInSeconds,
                        live = true
                    )
                else ->
                    Movie(
                        id = contentId,
                        title = item.title,
                        description = item.description,
                        posterUrl = item.posterUrl(baseUrl),
                        duration = item.duration,
                        progressInSeconds = item.progressInSeconds
                    )
            }
        }
    }
}
