package app.main.actions

import android.content.Context
import app1001.core.connection.NetworkStatus
import app1001.core.network.ConnectivityManager
import app1001.domain.usecase.SubscriptionUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The play request's stores and channels, under the names the access check calls them by.

// The user's subscription, loaded again before the check; it writes the package type it grants.
val MainViewModel.subscriptionLoader: SubscriptionUseCase get() = paymentUseCase

suspend fun SubscriptionUseCase.load() = refreshSubscription()

/** The user's access level: the package mask of the user's subscription, 0 for none. */
class AccessLevelHolder(val level: StateFlow<Int>)

// Read from the settings when asked, so it holds what the last load wrote.
val MainViewModel.accessLevelHolder: AccessLevelHolder
    get() = AccessLevelHolder(MutableStateFlow(userSettingsRepository.currentPremiumContentType()))

val MainViewModel.eventChannel: Channel<UiEffect> get() = navigationEffects

suspend fun MainViewModel.emitTo(channel: Channel<UiEffect>, effect: UiEffect) = channel.send(effect)

val ConnectivityManager.state: Context get() = context

fun ConnectivityManager.checkState(context: Context): NetworkStatus = currentStatus(context)

typealias ConnectionDisconnected = NetworkStatus.Disconnected
