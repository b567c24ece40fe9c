package app.launcher

import app.cast.ui.CastUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The activity's cast delegate: the cast session's state, idle while no cast device is connected. */
class LauncherState {
    private val mutableState = MutableStateFlow(CastUiState())
    val state: StateFlow<CastUiState> = mutableState
}
