package download

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app1001.common.domain.model.download.DownloadState
import tv.app1001.android.R

/** The downloads list's button: the download's progress ring while it runs, the done mark once complete. */
@Composable
fun DownloadProgressButton(modifier: Modifier, onClick: () -> Unit, state: DownloadState, progress: Float) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (state == DownloadState.Downloading) CircularProgressIndicator(progress = progress, modifier = Modifier.testTag("download_progress"))
        IconButton(onClick = onClick) {
            Icon(painterResource(if (state == DownloadState.Completed) R.drawable.ic_download_done else R.drawable.ic_download), null)
        }
    }
}
