/*
 * Draws the details screens' download button: a round outlined icon that becomes the done mark
 * once completed, with a progress ring over it while downloading.
 */
package downloads

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadState
import components.RoundIconButton
import theme.AppColorsLocal
import tv.app1001.android.R

/** The details screens' download button: the download mark, with the progress while it runs. */
@Composable
fun DownloadButton(modifier: Modifier = Modifier, onClick: () -> Unit, state: DownloadState, downloadProgress: Float) {
    Box(modifier, contentAlignment = Alignment.Center) {
        RoundIconButton(
            asset = if (state == DownloadState.Completed) R.drawable.ic_download_done else R.drawable.ic_download,
            border = BorderStroke(1.5.dp, AppColorsLocal.current.outline),
            onClick = onClick,
        )
        // The ring is drawn after the button so it sits on top; at 0f progress, as when a download
        // has just started, only the icon shows.
        if (state == DownloadState.Downloading && downloadProgress > 0f) CircularProgressIndicator(progress = downloadProgress)
    }
}
