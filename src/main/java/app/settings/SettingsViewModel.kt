package app.settings

import androidx.lifecycle.ViewModel
import app.content.loader.ConfigQuery
import app.options.LoaderOptions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logout.LogoutState
import settings.SettingsEvent

/**
 * The settings page's view model, which ServiceProvider builds in case 3: the page's events go out to the page's
 * actions (a sign-out to the session, which ends it), and its state follows the sign-out, started when asked and
 * stopped once the page's actions have it.
 */
class SettingsViewModel(
    val configQuery: ConfigQuery,
    val firstOptions: LoaderOptions,
    val secondOptions: LoaderOptions,
    val thirdOptions: LoaderOptions,
) : ViewModel() {
    private val mutableState = MutableStateFlow(LogoutState())
    val state: StateFlow<LogoutState> = mutableState.asStateFlow()
    private val mutableEvents = MutableSharedFlow<SettingsEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<SettingsEvent> = mutableEvents

    fun processEvent(event: SettingsEvent) {
        if (event == SettingsEvent.Logout) mutableState.value = LogoutState(startLoading = true)
        mutableEvents.tryEmit(event)
    }

    /** The page's actions have [event]. */
    fun onHandled(event: SettingsEvent) {
        if (event == SettingsEvent.Logout) mutableState.update { it.copy(stopLoading = true) }
    }
}
