package app.di

import app.main.actions.profileState as userProfileState
import androidx.lifecycle.viewModelScope
import app.config.StartupConfig
import app.main.actions.MainActivityState
import app.main.actions.MainViewModel
import app.main.actions.UiEvent
import app.main.actions.languageFlow
import app1001.core.connection.NetworkStatus
import app1001.ui.navigation.DialogState
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/*
 * The main shell's root content reads MainViewModel's states under the names below. Each is the
 * view model's own flow, except the two derived ones, which are made once per view model.
 */

private class DerivedStates(viewModel: MainViewModel) {
    // The application status with the interface language; until the language is read the code
    // is empty.
    val status: StateFlow<StartupConfig> = combine(viewModel.appState, viewModel.userSettingsRepository.languageFlow) { state, language ->
        StartupConfig(state.status, language)
    }.stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, StartupConfig(viewModel.appState.value.status, ""))

    // True while the device has no usable network.
    val offline: StateFlow<Boolean> = viewModel.connectivityManager.statusFlow(viewModel.contextProvider.context)
        .map { it == NetworkStatus.Disconnected }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, false)
}

private val derived = WeakHashMap<MainViewModel, DerivedStates>()

private val MainViewModel.derivedStates: DerivedStates
    get() = synchronized(derived) { derived.getOrPut(this) { DerivedStates(this) } }

val MainViewModel.statusState: StateFlow<StartupConfig> get() = derivedStates.status
val MainViewModel.offlineState: StateFlow<Boolean> get() = derivedStates.offline
val MainViewModel.menuState get() = bottomBarState
val MainViewModel.profileState get() = userProfileState
val MainViewModel.messageState get() = ispActivationState
val MainViewModel.messageEvents get() = ispActivationEffectFlow
val MainViewModel.castState get() = screenMode
val MainViewModel.playerState get() = isFullScreen
val MainViewModel.uiState: StateFlow<MainActivityState> get() = mutableUiState
val MainViewModel.mutableState: MutableStateFlow<MainActivityState> get() = mutableUiState

fun MainViewModel.processEvent(event: UiEvent) = onEvent(event)

/** A dialog's content is the event its effect reacts to. */
val DialogState.event: Any get() = content
