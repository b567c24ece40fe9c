package app1001.data.preferences

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserActivateContentType
import kotlinx.coroutines.flow.Flow
import source.LocalUserAuthDataSource

/**
 * The user's data and preferences, local and on the backend.
 */
interface UserDataRepository {
    // The user's data kept on the device.
    val localDataSource: LocalUserAuthDataSource

    fun observeAuthState(): Flow<AuthState>

    fun currentAuthState(): AuthState

    // Whether the user already activated the partner's content.
    fun isUserActivateContent(type: UserActivateContentType): Boolean

    // The family (safe) mode of the user's profile.
    suspend fun getSafeMode(): Result<Boolean>

    suspend fun setSafeMode(enabled: Boolean): Result<Unit>
}
