package repository

import app.account.MiddlewareApi
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.domain.repository.AccessRepository
import domain.DataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import middleware.MiddlewareClient
import source.MiddlewareDataSource
import source.UserAuthDataSource
import storage.AuthTokenManager

class ContentRepository(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val middlewareDataSource: MiddlewareDataSource,
    val localDataSource: LocalDataSourceImpl,
    val middlewareClient: MiddlewareClient,
    val dataRepository: DataRepository,
    val authDataSource: UserAuthDataSource,
    val authTokenManager: AuthTokenManager,
) : AccessRepository {
    // The backend decides; when it cannot be asked, the app counts as blocked.
    override suspend fun isGeoBlocked(): Boolean = try {
        (middlewareDataSource as MiddlewareApi).service().geoCheck().geoBlocked
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        true
    }
}
