package app1001.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The base of the app's view models: a loading flag, one-off effects and navigation requests.
 */
abstract class BaseViewModel : ViewModel() {
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    // Buffered, so a request sent before the screen collects is kept; each is received once.
    private val navigationRequests = Channel<Navigation>(Channel.BUFFERED)
    val navigationFlow: Flow<Navigation> = navigationRequests.receiveAsFlow()

    /**
     * The view model's own screen state. A view model that has one overrides this.
     */
    open fun mutableViewState(): MutableStateFlow<*> =
        throw UnsupportedOperationException("${this::class.simpleName} has no view state")

    fun showLoading() {
        mutableIsLoading.value = true
    }

    fun hideLoading() {
        mutableIsLoading.value = false
    }

    fun launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(block = block)

    // Sending suspends while the buffer is full, so it runs in the view model's scope.
    fun <T> sendEffect(channel: Channel<T>, effect: T) {
        viewModelScope.launch { channel.send(effect) }
    }

    fun navigate(navigation: Navigation) {
        sendEffect(navigationRequests, navigation)
    }

    /** The screen state's flow, by the name some view models give it. */
    open fun mutableState(): MutableStateFlow<*> = mutableViewState()

    /** The screen state of a view model that shows one. */
    open val uiState: StateFlow<*> get() = mutableState()

    // The view model's one-off events (such as a finished request), each received once.
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    open val events: Flow<Any> = eventChannel.receiveAsFlow()

    fun emitEvent(event: Any) {
        sendEffect(eventChannel, event)
    }

    /** Sends a one-off effect to the screen, as [events]. */
    open fun sendEffect(effect: Any) = emitEvent(effect)

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelScope(block)
}
