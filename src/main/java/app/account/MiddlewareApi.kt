package app.account

import app.config.PreferencesRepository
import app1001.common.domain.model.device.DeviceInfo
import cache.ResponseCache
import config.ConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import mapper.AnalyticsMapper
import mapper.AssetResponseMapper
import mapper.SourceResponseMapper
import network.AccountApi
import network.AuthApi
import network.ConfigService
import network.SessionApi
import network.middlewareHttpClient
import source.LocalUserAuthDataSource
import source.MiddlewareDataSource
import source.RemoteDataSource
import source.UserAuthDataSource
import storage.AuthTokenManager

/**
 * The middleware API client; it serves both as the remote and as the middleware data source.
 * Tokens, credentials and the testing environment live in the user-auth data source.
 */
class MiddlewareApi(
    val dispatcher: CoroutineDispatcher,
    val assetMapper: AssetResponseMapper,
    val sourceMapper: SourceResponseMapper,
    val analyticsMapper: AnalyticsMapper,
    val appConfig: AuthTokenManager,
    val cache: ResponseCache,
    val preferences: PreferencesRepository,
    val userAuthDataSource: UserAuthDataSource,
    val configStore: ConfigStore,
    val deviceInfo: DeviceInfo,
) : RemoteDataSource, MiddlewareDataSource {
    val tokenManager: LocalUserAuthDataSource get() = userAuthDataSource as LocalUserAuthDataSource

    // The names other callers read the same objects by.
    val state: LocalUserAuthDataSource get() = tokenManager
    val resetToken: LocalUserAuthDataSource get() = tokenManager
    val configRepository: AuthTokenManager get() = appConfig
    val callContext: CoroutineDispatcher get() = dispatcher

    /** The signed-in user; the id is empty when nobody is. */
    class User(val id: String)

    val currentUser: User get() = User(tokenManager.getUserCredentials().userId)
    val account: User get() = currentUser

    private val client by lazy { middlewareHttpClient(tokenManager) }
    private val authApi by lazy { AuthApi(client, tokenManager) }
    private val accountApi by lazy { AccountApi(client) }
    private val sessionApi by lazy { SessionApi(client) }
    private val service by lazy { ConfigService(client, preferences) }

    fun authApi(): AuthApi = authApi

    fun api(): AccountApi = accountApi

    fun sessionApi(): SessionApi = sessionApi

    fun service(): ConfigService = service
}
