package app.info

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import settings.AppInfo
import tv.app1001.android.BuildConfig

/**
 * The view model ServiceProvider builds in case 10, with no dependencies: the about page's state, the app as its
 * build names it (its package and version; the page takes its title from its strings, so no name is kept here).
 */
class InfoViewModel : ViewModel() {
    val uiState: StateFlow<AppInfo> = MutableStateFlow(AppInfo("", BuildConfig.VERSION_NAME, BuildConfig.APPLICATION_ID))
}
