package auth

import app.account.MapFetchCoroutine
import app.account.MiddlewareApi
import app.account.MikaConfigFetchCoroutine
import app.config.BrandingRepository
import app.config.PreferencesRepository
import app.mika.config.ConfigRepository
import app1001.common.util.runCatchingWithLog
import app1001.domain.repository.ConfigurationRepository
import domain.DataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import repository.DataRepositoryImpl
import session.UserCache
import session.UserStore
import storage.AuthTokenManager

/**
 * The session's stores, and the configuration fetches into them: each fetch goes to the middleware
 * API the data repository reads from and, when it succeeds, replaces its store's content.
 */
class SessionRepository(
    val dispatcher: CoroutineDispatcher,
    val tokenManager: AuthTokenManager,
    val preferences: PreferencesRepository,
    val userStore: UserStore,
    val userCache: UserCache,
    val dataRepository: DataRepository,
) : ConfigurationRepository {
    private val api: MiddlewareApi get() = (dataRepository as DataRepositoryImpl).remoteDataSource as MiddlewareApi

    /** The branding is fetched and saved with the application configuration. */
    override suspend fun fetchApplicationConfiguration(): Result<Unit> {
        val repository = ConfigRepository(preferences, BrandingRepository(tokenManager.brandingDataStore), api)
        runCatchingWithLog { repository.getBrandingState().collect() }
        return repository.fetchConfiguration().map { configuration -> tokenManager.appConfigDataStore.updateData { configuration } }
    }

    override suspend fun fetchMikaConfiguration(): Result<Unit> =
        MikaConfigFetchCoroutine(api)().map { configuration -> tokenManager.mikaAppConfigDataStore.updateData { configuration } }

    override suspend fun fetchDictionary(): Result<Unit> =
        MapFetchCoroutine(api)().map { dictionary -> tokenManager.mikaDictionaryDataStore.updateData { dictionary } }
}
