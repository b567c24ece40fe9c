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

class MikaRepository(
    private val applicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val middlewareDataSource: MiddlewareDataSource,
    private val localDataSource: LocalDataSourceImpl,
    private val mikaRemoteDataSource: MikaRemoteDataSource,
    private val accountRepository: AccountRepository,
    private val localUserAuthDataSource: LocalUserAuthDataSource,
    private val configStore: AppConfigRepository,
) {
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
        category: String?,
        batchIdsStr: String?,
        filter: Boolean,
        page: Int,
        pageSize: Int
    ) = mikaRemoteDataSource.getVideos(category, batchIdsStr, filter, page, pageSize)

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

}
