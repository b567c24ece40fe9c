package auth

import app.config.PreferencesRepository
import domain.DataRepository
import kotlinx.coroutines.CoroutineDispatcher
import session.UserCache
import session.UserStore
import storage.AuthTokenManager

class SessionRepository(
    val dispatcher: CoroutineDispatcher,
    val tokenManager: AuthTokenManager,
    val preferences: PreferencesRepository,
    val userStore: UserStore,
    val userCache: UserCache,
    val dataRepository: DataRepository,
)
