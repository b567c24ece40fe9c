package presentation

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.PreferencesRepository
import app.download.Downloader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.DownloadSettingsState

/** The player screen's state, under the name its overlays give it. */
typealias PlayerUiState = state.PlayerState

/**
 * The download settings: the quality the downloads take and whether they wait for Wi-Fi, which the preferences keep
 * and the downloader reads; and removing every download.
 */
class DownloadSettingsViewModel(
    private val preferences: PreferencesRepository,
    private val downloader: Downloader,
) : ViewModel() {
    private val mutableState = MutableStateFlow(DownloadSettingsState(isLoading = true))
    val state: StateFlow<DownloadSettingsState> get() = mutableState

    init {
        viewModelScope.launch {
            val wifiOnly = preferences.downloadOnlyWifiFlow.first() == true
            mutableState.update { it.copy(wifiOnly = wifiOnly, isLoading = false) }
        }
    }

    fun setWifiOnly(wifiOnly: Boolean) {
        mutableState.update { it.copy(wifiOnly = wifiOnly) }
        viewModelScope.launch { preferences.dataStore.edit { it[PreferencesRepository.DOWNLOAD_ONLY_WIFI_KEY] = wifiOnly } }
    }

    fun deleteAll() {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            downloader.items.first().forEach(downloader::delete)
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
