package app1001.domain.usecase

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserActivateContentType
import app1001.data.preferences.UserDataRepository
import kotlinx.coroutines.flow.Flow

open class UserPreferenceUseCase(val repository: UserDataRepository) {
    fun observeAuthState(): Flow<AuthState> = repository.observeAuthState()

    fun currentAuthState(): AuthState = repository.currentAuthState()

    fun isUserActivateContent(type: UserActivateContentType): Boolean = repository.isUserActivateContent(type)

    suspend fun getSafeMode(): Result<Boolean> = repository.getSafeMode()

    suspend fun setSafeMode(enabled: Boolean): Result<Unit> = repository.setSafeMode(enabled)
}
