package app1001.data.preferences

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserActivateContentType
import app1001.common.util.runCatchingWithLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import source.LocalUserAuthDataSource

/**
 * The user's data: the local store for the session and the device's choices, the backend for the
 * profile's safe mode.
 */
open class PreferencesRepositoryImpl(
    val dataSource: LocalUserAuthDataSource,
    private val safeModeDataSource: SafeModeDataSource,
) : UserDataRepository, app.middleware.repository.AccountDataSource {
    override val localDataSource: LocalUserAuthDataSource get() = dataSource

    override suspend fun setFlag(key: String, value: Boolean) = dataSource.setShouldShowGracePeriodAlert(key, value)

    // The local store signals every change of its data; the first state is read at collection.
    override fun observeAuthState(): Flow<AuthState> =
        dataSource.getLocalDataUpdateFLow().map { currentAuthState() }.onStart { emit(currentAuthState()) }

    override fun currentAuthState(): AuthState =
        if (dataSource.isLoggedIn()) {
            AuthState.LoggedIn(AuthState.User(dataSource.getUserCredentials().userId, dataSource.phoneNumber()))
        } else {
            AuthState.Anonymous
        }

    override fun isUserActivateContent(type: UserActivateContentType): Boolean = dataSource.userActivateContent(type)

    override suspend fun getSafeMode(): Result<Boolean> = runCatchingWithLog { safeModeDataSource.getSafeMode() }

    override suspend fun setSafeMode(enabled: Boolean): Result<Unit> =
        runCatchingWithLog { safeModeDataSource.setSafeMode(enabled) }
}
