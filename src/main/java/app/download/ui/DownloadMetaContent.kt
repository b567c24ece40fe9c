/*
 * Supplies two composable lambdas for a download: a one-line duration and size summary, and the
 * text of its delete confirmation.
 */
package app.download.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItem
import common.formatFileSize
import java.util.concurrent.TimeUnit
import tv.app1001.android.R

internal fun downloadMetaContent(
    item: DownloadItem
): @Composable () -> Unit = {
    Row {
        // toMinutes truncates, so a duration of 95,000 ms shows as 1.
        Text(
            text = stringResource(
                R.string.minutes,
                TimeUnit.MILLISECONDS.toMinutes(item.duration).toString()
            ),
            style = MaterialTheme.typography.body2
        )
        Text(
            text = "|",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.body2
        )
        Text(
            text = formatFileSize(item.downloadBytes),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The plain item.title is the format argument here, so an episode appears without the season and
 * episode label shown on its card.
 */
internal fun deleteConfirmationText(
    item: DownloadItem
): @Composable () -> Unit = {
    Text(stringResource(R.string.download_delete_confirmation_description, item.title))
}
