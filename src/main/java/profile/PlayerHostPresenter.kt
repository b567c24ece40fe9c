package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The profile header's presenter, whose actions app.player.dispatch2.CallbackDispatcher kind 0
 * handles: the account's profile, whether a custom environment is set, and its effects (the
 * environment switch link).
 */
class PlayerHostPresenter(private val loggedIn: () -> Boolean, customEnv: () -> Boolean) : ViewModel() {
    val mutableState = MutableStateFlow(PresenterState())
    val state: StateFlow<PresenterState> = mutableState
    val config: StateFlow<PresenterConfig> = MutableStateFlow(PresenterConfig(PresenterSettings(customEnv)))
    val effects = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    fun emit(effect: Any) {
        effects.tryEmit(effect)
    }

    fun isLoggedOut(): Boolean = !loggedIn()

    fun launch(task: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = task)
}

data class PresenterState(val account: ProfileAccount = ProfileAccount(Profile("")), val isLoading: Boolean = false)

data class ProfileAccount(val profile: Profile)

data class Profile(val id: String)

class PresenterConfig(val settings: PresenterSettings)

class PresenterSettings(private val customEnv: () -> Boolean) {
    fun hasCustomEnv(): StateFlow<Boolean> = MutableStateFlow(customEnv())
}

/** The profile header's actions. */
sealed interface ActionItem {
    data object Default : ActionItem
}

data class ActionWithArg(val value: String) : ActionItem

data object ActionReset : ActionItem

data class ActionRefresh(val value: String) : ActionItem

/** Opens the environment switch at [uri]. */
data class EnvSwitchAction(val uri: String)

/** Starts the sign-in: the presenter is loading until the sign-in screen takes over. */
class LoginTask(private val presenter: PlayerHostPresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.mutableState.value = presenter.mutableState.value.copy(isLoading = true)
        presenter.emit(ActionItem.Default)
    }
}

/** Selects the profile [value]. */
class SelectTask(private val presenter: PlayerHostPresenter, private val value: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.mutableState.value = presenter.mutableState.value.copy(account = ProfileAccount(Profile(value)))
    }
}

/** Loads the profile [value] again. */
class RefreshTask(private val presenter: PlayerHostPresenter, private val value: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.mutableState.value = presenter.mutableState.value.copy(isLoading = false, account = ProfileAccount(Profile(value)))
    }
}
