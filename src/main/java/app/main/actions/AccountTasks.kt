package app.main.actions

import app1001.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

// The tasks of the user's account and of the shell's dialogs. Each takes the continuation slot of
// its compiled form, which is always null.

/**
 * Reloads the logged-in user's subscription and account; signed-out users have neither.
 */
class UserStateSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.authState.value.isLoggedIn) return
        viewModel.subscriptionUseCase.refreshSubscription()
        viewModel.accountRepository.refreshAccount()
    }
}

class ProfileSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileUseCase.syncProfile().onFailure { Timber.d(it) }
    }
}

/**
 * Registers this device to the user's account.
 */
class AccountSyncTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkSubscription()
    }
}

/**
 * Logs the current user out and sends the user to log in as the deep link's user, whose id stays
 * in the view state.
 */
class SwitchUserTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.accountRepository.logout().onFailure { Timber.d(it) }
        viewModel.navigationEffects.send(UiEffect.NavigateToLogin("", false))
    }
}

/**
 * Reloads the configuration, whose pages depend on the family (safe) mode.
 */
class SafeModeRefreshTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.configurationUseCase.repository.fetchApplicationConfiguration()
    }
}

class FamilyModeExitTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSafeMode(false)
    }
}

class FamilyModeConfirmTask(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSafeMode(true)
    }
}

class DialogConfirmTask(
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.tracker().logEvent("dialog_confirmed")
    }
}

class DialogActionTask(
    private val event: UiEvent.DialogAction,
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.tracker().logEvent {
            name = "dialog_action"
            put("action", event.action)
        }
    }
}

class DialogDismissTask(
    @Suppress("UNUSED_PARAMETER") viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.tracker().logEvent("dialog_dismissed")
    }
}

/**
 * Hands the event's navigation to the shell.
 */
class NavigationEventTask(
    private val event: UiEvent.NavigationEvent,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEffects.send(event.effect)
    }
}
