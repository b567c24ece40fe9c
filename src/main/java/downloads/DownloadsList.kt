package downloads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.download.ui.swipeDeleteBackground
import app.download.ui.swipeDismissContent
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemShow
import hilt.ContentLauncher
import joins.callComposable
import tv.app1001.android.R

/** The rows' height and their thumbnails' edge, in dp. */
private const val ROW_HEIGHT = 96f

/**
 * The downloads in compiled form, each as a row with its progress: a row swiped from the end edge is deleted, as by its
 * button; a completed download's play goes to [launcher], a show's row to [onClick] (which opens its episodes).
 */
fun DownloadsList(
    isLoading: Boolean, items: List<DownloadItem>, onClick: (DownloadItem) -> Unit, onDelete: (DownloadItem) -> Unit,
    onLongClick: (DownloadItem) -> Unit, launcher: ContentLauncher, composer: Composer, changed: Int,
) = callComposable(composer) {
    if (items.isEmpty() && !isLoading) Text(stringResource(R.string.downloads_empty)) else DownloadRows(items, onClick, onDelete, launcher)
}

/** A show's downloaded episodes in compiled form, under a back button ([onBack]); an episode's play goes to [launcher]. */
fun DownloadedShow(
    show: DownloadItemShow, onBack: () -> Unit, onEpisodeClick: (DownloadItem) -> Unit, onEpisodeDelete: (DownloadItem) -> Unit,
    launcher: ContentLauncher, composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(Modifier.fillMaxSize()) {
        IconButton(onBack, Modifier.testTag("downloads_show_back")) { Icon(Icons.Default.ArrowBack, null) }
        Text(show.title)
        DownloadRows(show.episodes, onEpisodeClick, onEpisodeDelete, launcher)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DownloadRows(items: List<DownloadItem>, onClick: (DownloadItem) -> Unit, onDelete: (DownloadItem) -> Unit, launcher: ContentLauncher) {
    LazyColumn(Modifier.fillMaxSize().testTag("downloads_list"), contentPadding = PaddingValues(bottom = 94.dp)) {
        items(items, key = { it.id }) { item ->
            val dismissState = rememberDismissState(confirmStateChange = {
                if (it == DismissValue.DismissedToStart) onDelete(item)
                it == DismissValue.DismissedToStart
            })
            SwipeToDismiss(
                state = dismissState,
                modifier = Modifier.testTag("download_${item.id}"),
                directions = setOf(DismissDirection.EndToStart),
                background = swipeDeleteBackground(ROW_HEIGHT),
                dismissContent = swipeDismissContent(dismissState, ROW_HEIGHT, item, { if (item is DownloadItemShow) onClick(item) else launcher(item) }, onDelete),
            )
        }
    }
}
