package app.main.actions

import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.core.connection.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

// The tasks MainViewModel starts when it is built and when the app starts. Each takes the
// continuation slot of its compiled form, which is always null.

/**
 * Fetches the configuration once the view model exists.
 */
class InitialSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshApplicationData()
    }
}

/**
 * Refetches the configuration when the network comes back while the app shows itself offline.
 */
class ConnectivityObserverTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connectivityManager = viewModel.connectivityManager
        connectivityManager.statusFlow(connectivityManager.context).distinctUntilChanged().collect { status ->
            if (status == NetworkStatus.Connected &&
                viewModel.appState.value.status == ApplicationStatus.OFFLINE
            ) {
                viewModel.refreshApplicationData()
            }
        }
    }
}

/**
 * Follows the session: when the user logs out, the state that belonged to that user (subscription,
 * ISP claim, telecom activation) goes back to its defaults. The first value is the session the view
 * model started with.
 */
class SessionObserverTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authState.map { it.isLoggedIn }.distinctUntilChanged().drop(1).collect { isLoggedIn ->
            if (!isLoggedIn) {
                viewModel.cancelTelecomsTimer()
                viewModel.mutableSubscription.value = Subscription()
                viewModel.mutableIspSubscriptionState.value = IspSubscriptionState()
                viewModel.mutableTelecomsState.value = TelecomsActivationState()
            }
        }
    }
}

/**
 * Refetches the configuration in the new language when the user changes it. The first value is the
 * language the app started with.
 */
class ConfigurationObserverTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userSettingsRepository.languageFlow.distinctUntilChanged().drop(1).collect {
            viewModel.refreshApplicationData()
        }
    }
}

/**
 * Reloads the logged-in user's subscription each time the app comes back to the foreground.
 */
class ApplicationObserverTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applicationObserver.isInForeground.drop(1).collect { inForeground ->
            if (inForeground && viewModel.authState.value.isLoggedIn) {
                viewModel.subscriptionUseCase.refreshSubscription()
            }
        }
    }
}

/**
 * The app started: looks for the user's ISP and its offer, then loads the startup data (the
 * session, family mode, subscription and telecom offer, the onboarding decision) and sends the
 * launch events the device keeps.
 */
class StartupTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ispResponseHandler()
        LoadStartupDataAction(viewModel)()
    }
}

class RetryConnectionTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshApplicationData()
    }
}

/**
 * Marks the splash as finished a moment after its animation, so the first screen is drawn
 * behind it.
 */
class SplashCompleteTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SPLASH_COMPLETE_DELAY_MS)
        viewModel.mutableUiState.update { it.copy(isSplashCompleteWithDelay = true) }
    }

    private companion object {
        const val SPLASH_COMPLETE_DELAY_MS = 500L
    }
}

class OnboardingCheckTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateOnboardingState()
    }
}

/**
 * Stores that the user saw the onboarding, so it does not show again.
 */
class OnboardingCompleteTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserOnboardingShownAction(viewModel)()
    }
}
