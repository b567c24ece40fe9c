package repository

import android.content.Context
import app.config.PreferencesRepository
import app1001.common.data.local.datasource.LocalDataSourceImpl
import domain.DataRepository
import source.AnalyticsLogger
import source.MiddlewareDataSource
import source.RemoteDataSource
import source.UserAuthDataSource
import usecase.MiddlewareUseCase

class DataRepositoryImpl(
    val remoteDataSource: RemoteDataSource,
    val userAuthDataSource: UserAuthDataSource,
    val localDataSource: LocalDataSourceImpl,
    val middlewareDataSource: MiddlewareDataSource,
    val preferences: PreferencesRepository,
    val middlewareUseCase: MiddlewareUseCase,
    val analyticsLogger: AnalyticsLogger,
    val context: Context,
) : DataRepository
