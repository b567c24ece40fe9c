package app.download.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.downloads.DownloadsViewModel
import app.screens.ScreenComposable
import app1001.common.domain.model.download.DownloadItem

/**
 * The downloads route: the first-commit downloads page (ScreenComposable tag 3): each download as a row with its
 * progress, a show's episodes under one row that opens them; a row swiped from the end edge deletes its download, as
 * does its button, and a completed one plays through [onPlay]. The settings button opens the download settings.
 */
@Composable
fun DownloadsScreen(viewModel: DownloadsViewModel, onPlay: (DownloadItem) -> Unit) {
    var settings by remember { mutableStateOf(false) }
    if (settings) {
        DownloadSettingsScreen(viewModel) { settings = false }
        return
    }
    val state = remember { mutableStateOf(viewModel.state.value) }
    LaunchedEffect(viewModel) { viewModel.state.collect { state.value = it } }
    Column(Modifier.fillMaxSize()) {
        IconButton({ settings = true }, Modifier.testTag("download_settings_button")) { Icon(Icons.Default.Settings, null) }
        val page = remember(viewModel, onPlay) { ScreenComposable(viewModel, 3, { item: Any? -> onPlay(item as DownloadItem) }, state) }
        page(null, currentComposer, 0)
    }
}
