package featurestate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The about page's state: the app's name and version. */
typealias FeatureUiState = settings.AppInfo

/** The about page's view model: the app it runs as. */
class FeatureViewModel(appInfo: FeatureUiState) : ViewModel() {
    val uiState: StateFlow<FeatureUiState> = MutableStateFlow(appInfo)
}
