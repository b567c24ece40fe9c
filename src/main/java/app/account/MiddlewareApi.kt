package app.account

import app.config.PreferencesRepository
import app1001.common.domain.model.device.DeviceInfo
import cache.ResponseCache
import config.ConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import mapper.AnalyticsMapper
import mapper.AssetResponseMapper
import mapper.SourceResponseMapper
import source.MiddlewareDataSource
import source.RemoteDataSource
import source.UserAuthDataSource
import storage.AuthTokenManager

/**
 * The middleware API client; it serves both as the remote and as the middleware data source.
 */
class MiddlewareApi(
    val dispatcher: CoroutineDispatcher,
    val assetMapper: AssetResponseMapper,
    val sourceMapper: SourceResponseMapper,
    val analyticsMapper: AnalyticsMapper,
    val tokenManager: AuthTokenManager,
    val cache: ResponseCache,
    val preferences: PreferencesRepository,
    val userAuthDataSource: UserAuthDataSource,
    val configStore: ConfigStore,
    val deviceInfo: DeviceInfo,
) : RemoteDataSource, MiddlewareDataSource
