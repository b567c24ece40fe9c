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
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.download.DownloadState
import tv.app1001.android.R

/**
 * The downloads list's button: the download's progress ring while it runs, the done mark once
 * complete, the failure mark (with its text) when it stopped with an error.
 */
@Composable
fun DownloadProgressButton(modifier: Modifier, onClick: () -> Unit, state: DownloadState, progress: Float) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (state == DownloadState.Downloading) CircularProgressIndicator(progress = progress, modifier = Modifier.testTag("download_progress"))
        IconButton(onClick = onClick) {
            when (state) {
                DownloadState.Completed -> Icon(painterResource(R.drawable.ic_download_done), null)
                DownloadState.Failed -> Icon(painterResource(R.drawable.warning_icon), stringResource(R.string.download_failed), Modifier.testTag("download_failed"))
                else -> Icon(painterResource(R.drawable.ic_download), null)
            }
        }
    }
}
