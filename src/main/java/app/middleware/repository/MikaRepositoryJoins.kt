package app.middleware.repository

import androidx.datastore.preferences.core.edit
import app.config.AppConfigRepository
import app.config.PreferencesRepository
import app.middleware.datasource.LocalUserAuthDataSource
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import repository.DataRepositoryImpl

// The content repository's names for what the graph gives it.

/** The account repository the graph builds. */
typealias AccountRepositoryImpl = DataRepositoryImpl

/** The signed-in user, on every change of the local user data. */
val DataRepositoryImpl.userState: Flow<AuthState> get() = observeAuthState()

/** The user data on the device. */
val DataRepositoryImpl.userPreferences: LocalUserAuthDataSource get() = dataSource

fun UserCredentials.getUserId(): String = userId

/** The signed-in user's profile, on every change of the local user data; null while nobody is signed in. */
fun LocalUserAuthDataSource.getCachedUserProfile(): Flow<UserCredentials?> =
    getLocalDataUpdateFLow().map { cachedProfile() }.onStart { emit(cachedProfile()) }

private fun LocalUserAuthDataSource.cachedProfile(): UserCredentials? = if (isLoggedIn()) getUserCredentials() else null

/** The configuration store, as the holder of the Mika configuration. */
val AppConfigRepository.mikaConfigManager: AppConfigRepository get() = this

val AppConfigRepository.configFlow: StateFlow<MikaConfigurationResponse> get() = mikaAppConfig

/** The recommendations the local data source kept, as assets. */
data class RecommendationsResult(val flow: Flow<List<app1001.common.domain.model.Asset>>)

internal inline fun <T> runCatchingWithLog(block: () -> T): Result<T> = app1001.common.util.runCatchingWithLog(block)

/** Keeps the package of the user's latest subscription as the user's subscription type; 0 is none. */
suspend fun PreferencesRepository.storePackageCode(packageCode: Int) {
    dataStore.edit { it[PreferencesRepository.SUBSCRIPTION_TYPE_KEY] = packageCode }
}

/** Keeps whether the user's subscription is paid through an ISP. */
suspend fun PreferencesRepository.storePaymentMethod(isIsp: Boolean) {
    dataStore.edit { it[PreferencesRepository.ISP_SUBSCRIPTION_TYPE_KEY] = isIsp }
}
