package app.account

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.flow.Flow

/** The signed-in user's account as the content repositories read it. */
interface AccountRepository {
    /** The signed-in user's credentials; the ids are empty when nobody is signed in. */
    fun getUserCredentials(): UserCredentials

    /** The auth state, at collection and on every change of the user data. */
    fun observeAuthState(): Flow<AuthState>
}
