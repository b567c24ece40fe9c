/*
 * Lets the user's data serve where a CountdownUseCase is expected. Every other call goes straight
 * to the user data repository with its result unchanged: the auth state as a flow or now, whether
 * partner content was activated, and reading or setting the profile's safe mode.
 */
package app1001.domain.usecase

import app.content.loader.CountdownUseCase
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserActivateContentType
import app1001.data.preferences.UserDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class UserPreferenceUseCase(val repository: UserDataRepository) : CountdownUseCase {
    // The user's data keeps no countdown: none runs, and the count stays at 0.
    override fun countdownFlow(): Flow<Int> = emptyFlow()

    override fun initialCountdown(): Int = 0

    fun observeAuthState(): Flow<AuthState> = repository.observeAuthState()

    fun currentAuthState(): AuthState = repository.currentAuthState()

    fun isUserActivateContent(type: UserActivateContentType): Boolean = repository.isUserActivateContent(type)

    suspend fun getSafeMode(): Result<Boolean> = repository.getSafeMode()

    suspend fun setSafeMode(enabled: Boolean): Result<Unit> = repository.setSafeMode(enabled)
}
