/*
 * Shows the download settings as a full-screen column: a top bar with a back arrow, then the
 * settings content that ContentScreenLambda builds from a DownloadSettingsViewModel. That view
 * model is created by a local factory from the downloads view model's preferences repository and
 * downloader. Its state is mirrored into a Compose state that the content reads.
 */
package app.download.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.downloads.DownloadsViewModel
import app.screen.content.ContentScreenLambda
import presentation.DownloadSettingsViewModel
import toolbar.AppTopBar
import tv.app1001.android.R
import kotlin.reflect.KClass

/**
 * The download settings, under the downloads' bar: the first-commit settings screen (ContentScreenLambda kind 15) with its
 * quality row, its Wi-Fi only switch, which the downloader reads, and its button that removes every download. The
 * quality row has nothing to open: the downloads take every quality.
 */
@Composable
fun DownloadSettingsScreen(downloads: DownloadsViewModel, onBack: () -> Unit) {
    // viewModel() keeps one instance per store owner, so the factory runs only when none exists
    // yet.
    val viewModel = viewModel<DownloadSettingsViewModel>(factory = SettingsFactory(downloads))
    // Starts from the current value so the first frame has data; the effect then copies each new
    // value and restarts only if the view model changes.
    val state = remember { mutableStateOf(viewModel.state.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { state.value = it } }
    // System back calls onBack, just as the bar's arrow does.
    BackHandler(onBack = onBack)
    val screen = remember(viewModel) { ContentScreenLambda({}, state, viewModel) }
    Column(Modifier.fillMaxSize().testTag("download_settings")) {
        AppTopBar(Modifier.fillMaxWidth(), { Text(stringResource(R.string.downloadSettings)) }) {
            IconButton(onBack, Modifier.testTag("download_settings_back")) { Icon(Icons.Default.ArrowBack, null) }
        }
        // Invokes the lambda directly with the current composer and 0 for the changed flags.
        screen(currentComposer, 0)
    }
}

private class SettingsFactory(private val downloads: DownloadsViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        DownloadSettingsViewModel(downloads.preferencesRepository, downloads.downloader) as T
}
