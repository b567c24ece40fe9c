package app.middleware.repository

import app.account.AccountRepository
import app.config.AppConfigRepository
import app.content.model.ContentList
import app.content.model.SmallPlaylist
import app.middleware.datasource.LocalUserAuthDataSource
import app.middleware.datasource.MiddlewareDataSource
import app.mika.datasource.MikaRemoteDataSource
import app1001.common.data.local.datasource.LocalDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app1001.domain.repository.AccessRepository
import app1001.domain.repository.SearchRepository
import kotlin.coroutines.cancellation.CancellationException
import app.account.ContinueWatchingLoader
import app.account.MiddlewareApi
import app.assets.AssetsResult
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.time.LocalDate
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MikaRepository(
    private val applicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val middlewareDataSource: MiddlewareDataSource,
    val localDataSource: LocalDataSourceImpl,
    private val mikaRemoteDataSource: MikaRemoteDataSource,
    val accountRepository: AccountRepository,
    private val localUserAuthDataSource: LocalUserAuthDataSource,
    private val configStore: AppConfigRepository,
) : AccessRepository, SearchRepository {
    init {
        (accountRepository as AccountRepositoryImpl).userState.map { it.userId }.distinctUntilChanged().onEach {
            restartConfigObserver()
        }.launchIn(applicationScope)
    }

    /**
     * Holds the one active profile-saving collection, which restartConfigObserver replaces.
     */
    private var job: Job? = null

    suspend fun fetchUserPlaylists(sort: String, query: String): Result<ContentList<SmallPlaylist>> {
        val userId = (accountRepository as AccountRepositoryImpl).userPreferences.getUserCredentials().getUserId()
        return mikaRemoteDataSource.getUserPlaylists(userId, sort, query).mapCatching { ContentList(14, it, false) }
    }

    suspend fun loadHomeFeed() = mikaRemoteDataSource.getHomeFeed()

    suspend fun fetchChannel(channelId: String) =
        middlewareDataSource.getChannel(channelId)

    suspend fun fetchVideos(
        showId: String,
        seasonId: String,
        includeEnglish: Boolean,
        start: Int,
        size: Int
    ) = mikaRemoteDataSource.getVideos(showId, seasonId, includeEnglish, start, size)

    fun getCarouselDisplayLimit2(): Int = configStore.mikaConfigManager.configFlow.value.video.carouselDisplayLimit

    suspend fun updateWatchProgress(videoId: String, progress: Int, duration: Int) {
        // Float division: 2 of 100 gives 0.02 and is skipped, and 3 of 100 gives 0.03 and is
        // saved. With duration 0, positive progress gives Infinity and is saved, while zero gives
        // NaN and is skipped.
        val progressPercentage = progress.toFloat() / duration.toFloat()
        val progressThreshold = 0.025f
        if (progressPercentage > progressThreshold) {
            middlewareDataSource.updateContinueWatching(progress, duration, videoId)
        }
        // Runs whether or not the progress was saved.
        restartConfigObserver()
    }

    fun restartConfigObserver() {
        // Cancelling first keeps two collections from saving profiles at once.
        job?.cancel()
        job = applicationScope.launch(ioDispatcher) {
            // Null profiles and unchanged repeats are not saved.
            localUserAuthDataSource.getCachedUserProfile().filterNotNull().distinctUntilChanged().collect { profile ->
                localDataSource.saveUserProfile(profile)
            }
        }
    }

    suspend fun fetchVideoDetail(videoId: String) =
        middlewareDataSource.getVideoDetail(videoId)

    // The backend decides; when it cannot be asked, the app counts as blocked.
    override suspend fun isGeoBlocked(): Boolean = try {
        (middlewareDataSource as MiddlewareApi).service().geoCheck().geoBlocked
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        true
    }

    // The remote catalogue calls, and the rail size, by the names the recommendation loaders use.
    val remoteDataSource: MikaRemoteDataSource get() = mikaRemoteDataSource

    val carouselDisplayLimit: Int get() = getCarouselDisplayLimit2()

    /** The page's containers, as the CMS entries its container list names, in that order. */
    suspend fun getContainers(page: Page, locale: String): Result<List<Container>> = runCatching {
        coroutineScope {
            page.containerList.map { id -> async(ioDispatcher) { mikaRemoteDataSource.getContainer(id, locale).getOrThrow() } }.awaitAll()
        }
    }

    /**
     * The query's items from [page], the number of items a rail already holds, a rail's display
     * limit at a time; only family-safe items when [isFamilySafe].
     */
    fun getContainerContent(query: String, page: Int, isFamilySafe: Boolean): Flow<AssetsResult<Asset>> = flow {
        emit(mikaRemoteDataSource.getContainerContent(query, page, carouselDisplayLimit, isFamilySafe).getOrThrow())
    }

    /** The signed-in user's unfinished assets, most recent first; none while nobody is signed in. */
    fun getContinueWatching(): Flow<List<Asset>> = flow {
        val assets = if (localUserAuthDataSource.isLoggedIn()) {
            ContinueWatchingLoader(middlewareDataSource as MiddlewareApi).load().getOrThrow().filterIsInstance<Asset>()
        } else {
            emptyList()
        }
        emit(assets)
    }

    /** The signed-in user's recommendations [recommendationId] in [language], as one page. */
    fun getRecommendations(recommendationId: String, language: String): Flow<AssetsResult<Asset>> = flow {
        val data = loadUserAssets(recommendationId, language).getOrThrow()
        emit(AssetsResult(data.assets, hasMore = data.haveMoreAssets))
    }

    /** A page of the search results for [query] from [offset], the configuration's search page size at a time. */
    fun search(query: String, offset: Int, locale: String): Flow<AssetsResult<Asset>> = flow {
        emit(mikaRemoteDataSource.search(query, offset, configStore.mikaConfigManager.configFlow.value.search.pageSize, locale).getOrThrow())
    }

    /** The TV guide's channels. */
    suspend fun getChannels(): Result<List<Channel>> = mikaRemoteDataSource.getChannels()

    /** The programmes of the channel (every channel's when null) on the date, in start order. */
    suspend fun getPrograms(channelId: String?, date: LocalDate): Result<List<Program>> = mikaRemoteDataSource.getPrograms(channelId, date)

    /** The show's seasons. */
    suspend fun getSeasons(showId: String): Result<List<Season>> = mikaRemoteDataSource.getSeasons(showId)

    /** The movie from the catalogue. */
    fun getMovie(movieId: String): Flow<Movie> = flow {
        emit(mikaRemoteDataSource.getAsset(movieId).getOrThrow() as Movie)
    }

    /** Any asset from the catalogue, as a play request loads it. */
    override suspend fun getAsset(id: String): Result<Asset> = mikaRemoteDataSource.getAsset(id)
}
