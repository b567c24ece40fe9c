package middleware

import app.config.PreferencesRepository
import config.ConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import mapping.ContentMapper
import resources.ResourceProvider
import settings.SettingsProvider
import source.UserAuthDataSource
import storage.AuthTokenManager

class MiddlewareClient(
    val dispatcher: CoroutineDispatcher,
    val settingsProvider: SettingsProvider,
    val preferences: PreferencesRepository,
    val resourceProvider: ResourceProvider,
    val contentMapper: ContentMapper,
    val userAuthDataSource: UserAuthDataSource,
    val tokenManager: AuthTokenManager,
    val configStore: ConfigStore,
)
