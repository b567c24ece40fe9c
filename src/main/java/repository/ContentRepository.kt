package repository

import app1001.common.data.local.datasource.LocalDataSourceImpl
import domain.DataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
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
)
