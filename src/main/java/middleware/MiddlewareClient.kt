/*
 * Fetches catalogue data from the middleware for the content repository. Each fetching override
 * switches to the injected dispatcher, calls ContentApi, and maps the response to domain models.
 * Asset items go through one shared AssetResponseMapper, and image paths are resolved against the
 * resizer URL, which is read from the token manager's app config on every call. Paged results work
 * out whether more items remain from start, item count and total. Two overrides throw instead of
 * fetching.
 */
package middleware

import app.assets.AssetsResult
import app.config.PreferencesRepository
import app.content.model.SmallPlaylist
import app.mapping.ContentMapper
import app.mika.datasource.MikaRemoteDataSource
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import java.time.LocalDate
import java.util.Date
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Container
import app1001.common.util.runCatchingWithLog
import config.ConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.AssetResponseMapper
import mapper.toContainer
import network.ContentApi
import network.middlewareHttpClient
import resources.ResourceProvider
import settings.SettingsProvider
import source.LocalUserAuthDataSource
import source.UserAuthDataSource
import storage.AuthTokenManager

/**
 * The remote catalogue client of the content repository: CMS containers, content by query, assets
 * and the user's recommendations, on the middleware.
 */
class MiddlewareClient(
    val dispatcher: CoroutineDispatcher,
    val settingsProvider: SettingsProvider,
    val preferences: PreferencesRepository,
    val resourceProvider: ResourceProvider,
    val contentMapper: ContentMapper,
    val userAuthDataSource: UserAuthDataSource,
    val tokenManager: AuthTokenManager,
    val configStore: ConfigStore,
) : MikaRemoteDataSource {
    /**
     * Built on first use, so the HTTP client is only created once a call needs it. The cast
     * requires the injected UserAuthDataSource to be a LocalUserAuthDataSource; otherwise that
     * first call throws ClassCastException.
     */
    private val contentApi by lazy { ContentApi(middlewareHttpClient(userAuthDataSource as LocalUserAuthDataSource)) }

    private val assetMapper = AssetResponseMapper()

    // The image resizer the configuration names; catalogue images are paths on it.
    private val imageBaseUrl: String get() = tokenManager.mikaAppConfig.value.services.imageResizerServiceUrl

    override suspend fun getContainer(id: String, locale: String): Result<Container> = withContext(dispatcher) {
        // The resizer URL is read at call time, so a config change applies to the next request;
        // item assets get this container's id as containerId.
        runCatchingWithLog { contentApi.container(id, locale).toContainer(assetMapper, imageBaseUrl) }
    }

    override suspend fun getContainerContent(query: String, start: Int, size: Int, familySafe: Boolean): Result<AssetsResult<Asset>> =
        withContext(dispatcher) {
            runCatchingWithLog {
                val page = contentApi.query(query, start, size, familySafe)
                // More pages remain while start plus the items received is below total: start 20,
                // 10 items, total 35 gives 30 < 35, true; start 30 with 5 items gives 35, false.
                AssetsResult(page.items.map { assetMapper.toAsset(it, imageBaseUrl) }, page.start, page.total, page.start + page.items.size < page.total)
            }
        }

    override suspend fun search(query: String, start: Int, size: Int, locale: String): Result<AssetsResult<Asset>> =
        withContext(dispatcher) {
            runCatchingWithLog {
                val page = contentApi.search(query, start, size, locale)
                // Same paging rule as getContainerContent; search items get no container id.
                AssetsResult(page.items.map { assetMapper.toAsset(it, imageBaseUrl) }, page.start, page.total, page.start + page.items.size < page.total)
            }
        }

    override suspend fun getChannels(): Result<List<Channel>> = withContext(dispatcher) {
        runCatchingWithLog {
            // Each channel logo becomes one Poster image whose url is the resizer base, a slash
            // and the logo path; it does not go through AssetResponseMapper.images.
            contentApi.channels().map { Channel(it.id, it.name, it.number, it.description, Image(Image.Type.Poster, url = "$imageBaseUrl/${it.logo}"), it.country) }
        }
    }

    override suspend fun getPrograms(channelId: String?, date: LocalDate): Result<List<Program>> = withContext(dispatcher) {
        runCatchingWithLog {
            // The date is sent as LocalDate.toString, the ISO year-month-day form; channelId is
            // passed to the API as it is, null included.
            contentApi.programs(channelId, date.toString()).map {
                Program(it.id, it.channelId, it.title, it.description, Date(it.startTime), Date(it.endTime))
            }
        }
    }

    override suspend fun getAsset(id: String): Result<Asset> = withContext(dispatcher) {
        // A single asset, mapped with an empty containerId.
        runCatchingWithLog { assetMapper.toAsset(contentApi.asset(id), imageBaseUrl) }
    }

    // The signed-in user's recommendations; the middleware knows the user by the token.
    override suspend fun fetchUserAssets(userId: String, assetType: String, assetFilter: String): Result<List<Any>> =
        withContext(dispatcher) {
            // Only assetType and assetFilter reach the API; items are mapped with no container id.
            runCatchingWithLog { contentApi.recommendations(assetType, assetFilter).map { assetMapper.toAsset(it, imageBaseUrl) } }
        }

    // Not on the jobs' paths yet; their calls are not written.
    override suspend fun getUserPlaylists(userId: String, sort: String, query: String): Result<List<SmallPlaylist>> = notYet("getUserPlaylists")

    override suspend fun getHomeFeed(): Result<Any> = notYet("getHomeFeed")

    // The season's episodes from [start]; the middleware's episodes carry their own language tracks.
    override suspend fun getVideos(showId: String, seasonId: String, includeEnglish: Boolean, start: Int, size: Int): Result<AssetsResult<Episode>> =
        withContext(dispatcher) {
            runCatchingWithLog {
                val page = contentApi.episodes(showId, seasonId, start, size)
                // The cast assumes every item's type is "episode", the only type toAsset maps to
                // Episode; any other item makes it throw ClassCastException.
                AssetsResult(page.items.map { assetMapper.toAsset(it, imageBaseUrl) as Episode }, page.start, page.total, page.start + page.items.size < page.total)
            }
        }

    override suspend fun getSeasons(showId: String): Result<List<Season>> = withContext(dispatcher) {
        runCatchingWithLog {
            contentApi.seasons(showId).map { Season(it.id, it.title, seasonNumber = it.seasonNumber, tvShowId = it.showId, episodeCount = it.episodeCount) }
        }
    }

    /**
     * The Nothing return type lets this throw stand in for any Result.
     */
    private fun notYet(name: String): Nothing = throw UnsupportedOperationException("MiddlewareClient.$name is not written yet")
}
