package usecase

import app1001.domain.usecase.UserPreferenceUseCase
import app1001.common.domain.model.AuthState
import domain.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * One class for several use cases over the same DataRepository; kind tells them apart.
 */
class NetworkStateUseCase(val dataRepository: DataRepository, val kind: Int) : UserPreferenceUseCase(dataRepository) {
    /** The user's auth state as it is now. */
    val getDataSource: StateFlow<AuthState> get() = MutableStateFlow(currentAuthState())

    /** Whether a user is signed in, as it changes. */
    fun observeLoginState(): Flow<Boolean> = observeAuthState().map { it.isLoggedIn }
}
