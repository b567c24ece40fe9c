/*
 * Declares the on-device side of user auth, extending UserAuthDataSource: login and onboarding
 * flags, per-content activation flags, auth, reset and refresh tokens, credentials, phone and
 * email, a custom testing environment and grace-period alert flags. Suspending members must be
 * called from a coroutine. The Long flow and the Unit shared flow let observers react to local
 * data and token changes.
 */
package source

import app1001.common.domain.model.account.UserActivateContentType
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.login.App1001CustomEnv
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user-auth data kept on the device: login state, tokens, credentials, per-user flags and the
 * testing environment.
 */
interface LocalUserAuthDataSource : UserAuthDataSource {
    fun setLoggedIn(isLoggedIn: Boolean)
    fun isLoggedIn(): Boolean
    suspend fun userOnboardingFlowSeen(): Boolean
    suspend fun setUserOnboardingShown()
    suspend fun setUserActivateContent(contentType: UserActivateContentType, isCheck: Boolean)
    fun getLocalDataUpdateFLow(): Flow<Long>
    fun getTokensStatus(): SharedFlow<Unit>
    fun getAuthToken(): String
    fun setUserCredentials(userCredentials: UserCredentials)
    fun getUserCredentials(): UserCredentials
    suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?)
    fun getResetToken(): String
    fun getRefreshToken(): String
    fun phoneNumber(): String
    fun userEmail(): String
    fun userActivateContent(contentType: UserActivateContentType): Boolean
    suspend fun clearUserData()
    fun getTestingEnv(): App1001CustomEnv
    suspend fun setTestingEnv(apiSecretKey: String, tv1001AppKey: String, mwBaseUrl: String)
    /**
     * Returns whether a custom environment is set, paired with the environment itself, in one
     * call.
     */
    fun hasCustomEnv(): Pair<Boolean, App1001CustomEnv>
    /**
     * Looked up by the same status string that setShouldShowGracePeriodAlert stores under.
     */
    suspend fun shouldShowGracePeriodAlert(status: String): Boolean
    suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean)
}
