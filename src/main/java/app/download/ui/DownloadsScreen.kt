package app.download.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.downloads.DownloadsViewModel
import app1001.common.domain.model.download.DownloadItem
import tv.app1001.android.R

/** The rows' height and their thumbnails' edge, in dp. */
private const val ROW_HEIGHT = 96f

/**
 * The downloads route: each download as a row with its progress; a row swiped from the end edge
 * deletes its download, as does its button. The settings button opens the download settings.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DownloadsScreen(viewModel: DownloadsViewModel, onPlay: (DownloadItem) -> Unit) {
    val items by viewModel.items.collectAsState()
    var settings by remember { mutableStateOf(false) }
    if (settings) {
        DownloadSettingsScreen(viewModel) { settings = false }
        return
    }
    Column(Modifier.fillMaxSize()) {
        IconButton({ settings = true }, Modifier.testTag("download_settings_button")) { Icon(Icons.Default.Settings, null) }
        if (items.isEmpty()) Text(stringResource(R.string.downloads_empty)) else DownloadsList(viewModel, items, onPlay)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DownloadsList(viewModel: DownloadsViewModel, items: List<DownloadItem>, onPlay: (DownloadItem) -> Unit) {
    LazyColumn(Modifier.fillMaxSize().testTag("downloads_list")) {
        items(items, key = { it.id }) { item ->
            val dismissState = rememberDismissState(confirmStateChange = {
                if (it == DismissValue.DismissedToStart) viewModel.delete(item)
                it == DismissValue.DismissedToStart
            })
            SwipeToDismiss(
                state = dismissState,
                modifier = Modifier.testTag("download_${item.id}"),
                directions = setOf(DismissDirection.EndToStart),
                background = swipeDeleteBackground(ROW_HEIGHT),
                dismissContent = swipeDismissContent(dismissState, ROW_HEIGHT, item, { onPlay(item) }, viewModel::delete),
            )
        }
    }
}
