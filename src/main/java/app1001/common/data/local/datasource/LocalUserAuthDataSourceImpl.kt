/*
 * Keeps login state, identity fields, auth tokens, onboarding, content-activation and grace-period
 * flags in the "user_auth_prefs" file. A custom backend environment is kept in a separate file,
 * which clearUserData does not touch. Two signals report changes. The localDataUpdateFLow Flow
 * emits a timestamp when collection starts and after every change to the auth file. The
 * _tokensStatus flow emits Unit after token writes and after user data is cleared. Readers return
 * an empty string or a fixed default when a key is absent.
 */
package app1001.common.data.local.datasource

import util.DrmSessionUtils

import source.LocalUserAuthDataSource
import source.UserAppPreferencesDataSource

import android.content.SharedPreferences
import android.content.Context

import androidx.core.content.edit

import app1001.common.domain.model.account.UserActivateContentType
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.login.App1001CustomEnv

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class LocalUserAuthDataSourceImpl(
    val applicationContext: Context,
    private val userAppPreferencesDataSource: UserAppPreferencesDataSource,
) : LocalUserAuthDataSource {
    /**
     * This flow has no replay and no extra buffer, so emit suspends until every current subscriber
     * takes the value. A subscriber that joins later misses earlier signals.
     */
    private val _tokensStatus = MutableSharedFlow<Unit>()

    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences("user_auth_prefs", Context.MODE_PRIVATE)

    private val appCustomEnvSharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            "app_test_env_prefs",
            Context.MODE_PRIVATE
        )

    /**
     * The Flow is cold, so each collector registers its own listener and removes it when
     * collection ends. The initial send gives a new collector a value right away. The listener
     * uses trySend because it cannot suspend, and the unlimited buffer keeps trySend from failing
     * when a collector is slow.
     */
    private val localDataUpdateFLow = callbackFlow<Long> {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            val timestamp = System.currentTimeMillis()
            trySend(timestamp)
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        send(System.currentTimeMillis())
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.buffer(Channel.UNLIMITED)

    override fun setLoggedIn(isLoggedIn: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_IS_LOGGED_IN, isLoggedIn)
            // Logging out blanks the phone, user id, customer id and email but keeps the tokens
            // and the other flags.
            if (!isLoggedIn) {
                putString(KEY_PHONE, "")
                putString(KEY_USER_ID, "")
                putString(KEY_EV_CUSTOMER_ID, "")
                putString(KEY_USER_EMAIL, "")
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    override suspend fun userOnboardingFlowSeen(): Boolean {
        return sharedPreferences.getBoolean(KEY_USER_ON_BOARDING, false)
    }

    override suspend fun setUserOnboardingShown() {
        sharedPreferences.edit {
            putBoolean(KEY_USER_ON_BOARDING, true)
        }
    }

    override suspend fun setUserActivateContent(
        contentType: UserActivateContentType, isCheck: Boolean
    ) {
        sharedPreferences.edit {
            putBoolean(contentType.key, isCheck)
        }
    }

    override fun getLocalDataUpdateFLow() = localDataUpdateFLow

    override fun getTokensStatus(): SharedFlow<Unit> = _tokensStatus

    override fun getAuthToken(): String {
        // The getString call returns a nullable String, and orEmpty turns a missing value into an
        // empty string.
        return sharedPreferences.getString(KEY_AUTH_TOKEN, "").orEmpty()
    }

    override fun setUserCredentials(userCredentials: UserCredentials) {
        sharedPreferences.edit {
            putString(KEY_PHONE, userCredentials.mobileNumber)
            putString(KEY_USER_ID, userCredentials.userId)
            putString(KEY_EV_CUSTOMER_ID, userCredentials.evCustomerId)
            // Only the first email is stored, and getUserCredentials rebuilds the list from that
            // single string with DrmSessionUtils.emailsOf.
            putString(KEY_USER_EMAIL, userCredentials.emails.firstOrNull().orEmpty())
        }
    }

    override fun getUserCredentials(): UserCredentials {
        return UserCredentials(
            userId = sharedPreferences.getString(KEY_USER_ID, "").orEmpty(),
            mobileNumber = sharedPreferences.getString(KEY_PHONE, "").orEmpty(),
            evCustomerId = sharedPreferences.getString(KEY_EV_CUSTOMER_ID, "").orEmpty(),
            emails = DrmSessionUtils.emailsOf(sharedPreferences.getString(KEY_USER_EMAIL, "").orEmpty()),
        )
    }

    /**
     * A null auth or refresh token keeps the stored value, while an empty string overwrites it.
     * The reset token is written only if it is non-empty. For example, setAuthTokens(null, "a",
     * "") stores the auth token "a", stores an empty refresh token and leaves the reset token
     * unchanged.
     */
    override suspend fun setAuthTokens(resetToken: String?, authToken: String?, refreshToken: String?) {
        sharedPreferences.edit {
            if (authToken != null) {
                putString(KEY_AUTH_TOKEN, authToken)
            }
            if (refreshToken != null) {
                putString(KEY_REFRESH_TOKEN, refreshToken)
            }
            if (!resetToken.isNullOrEmpty()) {
                putString(KEY_RESET_TOKEN, resetToken)
            }
        }
        // The emit happens after the edit block, and apply has already updated the in-memory
        // values, so subscribers that react by calling the getters read the new tokens.
        _tokensStatus.emit(Unit)

    }

    override fun getResetToken(): String {
        return sharedPreferences.getString(KEY_RESET_TOKEN, "").orEmpty()
    }

    override fun getRefreshToken(): String {
        return sharedPreferences.getString(KEY_REFRESH_TOKEN, "").orEmpty()
    }

    override fun phoneNumber(): String {
        return sharedPreferences.getString(KEY_PHONE, "").orEmpty()
    }

    override fun userEmail(): String {
        return sharedPreferences.getString(KEY_USER_EMAIL, "").orEmpty()
    }

    override fun userActivateContent(
        contentType: UserActivateContentType
    ): Boolean {
        return sharedPreferences.getBoolean(contentType.key, false)
    }

    override suspend fun clearUserData() {
        // The locale is synced before the clear, because it runs while the user's data still
        // exists. Tokens, identity, onboarding, activation and grace-period flags are all wiped,
        // but the testing environment in its own file is kept.
        userAppPreferencesDataSource.syncLocale()
        sharedPreferences.edit {
            clear()
            commit()
        }
        _tokensStatus.emit(Unit)
    }

    override fun getTestingEnv(): App1001CustomEnv {
        return App1001CustomEnv(
            appCustomEnvSharedPreferences.getString(
                KEY_TESTING_ENV_API_SECRET_KEY, ""
            ).orEmpty(), appCustomEnvSharedPreferences.getString(
                KEY_TESTING_ENV_TV1001_APP_KEY, ""
            ).orEmpty(), appCustomEnvSharedPreferences.getString(
                KEY_TESTING_ENV_TV1001_MW_URL, ""
            ).orEmpty()
        )
    }

    override suspend fun setTestingEnv(
        apiSecretKey: String, tv1001AppKey: String, mwBaseUrl: String,
    ) {
        appCustomEnvSharedPreferences.edit {
            // If any of the three values is empty, the whole environment file is cleared.
            // Otherwise all three are written. Writes made only through this method therefore
            // store either all of the values or none.
            if (apiSecretKey.isEmpty() || tv1001AppKey.isEmpty() || mwBaseUrl.isEmpty()) {
                clear()
            } else {
                putString(KEY_TESTING_ENV_API_SECRET_KEY, apiSecretKey)
                putString(KEY_TESTING_ENV_TV1001_APP_KEY, tv1001AppKey)
                putString(KEY_TESTING_ENV_TV1001_MW_URL, mwBaseUrl)
            }
            commit()
        }
    }

    override fun hasCustomEnv(): Pair<Boolean, App1001CustomEnv> {
        val customEnv = getTestingEnv()
        // The flag is true if any of the three values is non-empty, and the values read are
        // returned with it so the caller needs no second read.
        return Pair(
            customEnv.mwBaseUrl.isNotEmpty() || customEnv.tv1001AppKey.isNotEmpty() || customEnv.apiSecretKey.isNotEmpty(),
            customEnv
        )
    }

    override suspend fun shouldShowGracePeriodAlert(status: String): Boolean {
        // The status string is used directly as a key in the auth file, with a default of true.
        // The alert therefore shows until it is switched off, and it shows again after
        // clearUserData.
        return sharedPreferences.getBoolean(status, true)
    }

    override suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean) {
        sharedPreferences.edit {
            putBoolean(status, show)
        }
    }

    companion object {
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_EV_CUSTOMER_ID = "ev_customer_id"
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        private const val KEY_PHONE = "auth_phone"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_RESET_TOKEN = "reset_token"
        private const val KEY_TESTING_ENV_API_SECRET_KEY = "testing_env_api_secret_key"
        private const val KEY_TESTING_ENV_TV1001_APP_KEY = "testing_env_tv1001_app_key"
        private const val KEY_TESTING_ENV_TV1001_MW_URL = "testing_env_tv1001_mw_url"
        private const val KEY_USER_ACTIVATE_TOD_CONTENT = "user_activate_tod_content"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_ON_BOARDING = "user_on_boarding"
    }
}
