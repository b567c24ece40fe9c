package app.main.actions

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.core.lifecycle.ApplicationObserver
import app1001.data.account.AccountRepository
import app1001.data.preferences.PreferencesRepositoryImpl
import app1001.domain.usecase.SubscriptionUseCase
import kotlinx.coroutines.flow.StateFlow
import source.LocalUserAuthDataSource

// The session's use cases and stores, under the names the account action files call them by.

fun AuthState.isLoggedIn(): Boolean = isLoggedIn

val MainViewModel.logoutUseCase: AccountRepository get() = accountRepository

suspend fun AccountRepository.launchLogout(): Result<Unit> = logout()

// The device's store of the user's tokens and credentials.
val MainViewModel.userDataRepository: LocalUserAuthDataSource
    get() = (customEnvUseCase.repository as PreferencesRepositoryImpl).dataSource

class SafeModeStateHolder(val state: StateFlow<SafeModeActivationState>)

val MainViewModel.activateSafeModeHolder: SafeModeStateHolder get() = SafeModeStateHolder(safeModeState)


// The user's subscription, synced before the account is refreshed.
val MainViewModel.syncUseCase: SubscriptionUseCase get() = subscriptionUseCase

suspend fun SubscriptionUseCase.sync() = refreshSubscription()

class DeviceUseCase(val repository: AccountRepository)

val MainViewModel.deviceUseCase: DeviceUseCase get() = DeviceUseCase(accountRepository)

// The user's data on the backend follows this device: it is registered to the account.
suspend fun AccountRepository.refreshUserData(deviceInfo: DeviceInfo): Result<Unit> = registerDevice(deviceInfo)

val ApplicationObserver.state: StateFlow<Boolean> get() = isInForeground

// Back in the foreground, a signed-in user's subscription is reloaded.
suspend fun MainViewModel.onApplicationStateChanged(inForeground: Boolean) {
    if (inForeground && authState.value.isLoggedIn) subscriptionUseCase.refreshSubscription()
}
