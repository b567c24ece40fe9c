/*
 * Builds the app's data repository from remote, auth, local, middleware, preference, use-case,
 * analytics and context sources, each kept as a public property. Preference behaviour comes from
 * PreferencesRepositoryImpl over the local auth source and a repository made from the remote
 * source, while account calls are delegated to another repository made from the remote source.
 */
package repository

import android.content.Context
import app.config.PreferencesRepository
import app.content.loader.repositoryOf
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.data.account.AccountRepository
import app1001.data.preferences.PreferencesRepositoryImpl
import domain.DataRepository
import source.AnalyticsLogger
import source.LocalUserAuthDataSource
import source.MiddlewareDataSource
import source.RemoteDataSource
import source.UserAuthDataSource
import usecase.MiddlewareUseCase

/**
 * userAuthDataSource must be a LocalUserAuthDataSource, or the cast throws during construction.
 */
class DataRepositoryImpl(
    val remoteDataSource: RemoteDataSource,
    val userAuthDataSource: UserAuthDataSource,
    val localAssetDataSource: LocalDataSourceImpl,
    val middlewareDataSource: MiddlewareDataSource,
    val preferences: PreferencesRepository,
    val middlewareUseCase: MiddlewareUseCase,
    val analyticsLogger: AnalyticsLogger,
    val context: Context,
) : PreferencesRepositoryImpl(userAuthDataSource as LocalUserAuthDataSource, repositoryOf(remoteDataSource)),
    DataRepository,
    // The account calls (and the safe mode above) go to the remote data source once it serves them.
    AccountRepository by repositoryOf<AccountRepository>(remoteDataSource) {
    /**
     * Credentials come from the inherited dataSource.
     */
    override fun getUserCredentials() = dataSource.getUserCredentials()
}
