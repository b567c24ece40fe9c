/*
 * Builds the row shown for one download: a square thumbnail with a play button once it has
 * completed, a title and metadata column, and a progress button wired to onDelete.
 * downloadItemCard returns a composable lambda instead of composing directly, so
 * swipeDismissContent can hand it to a Card as content. The metadata line comes from
 * downloadMetaContent and is drawn at medium alpha.
 */
package app.download.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState
import common.formatSeasonEpisode
import download.DownloadProgressButton
import image.RemoteImage
import player.PlayButton
import theme.LocalAppColors

/**
 * Theme values such as LocalAppColors are read only when the returned lambda runs inside the
 * caller's composition.
 */
internal fun downloadItemCard(
    padding: Float,
    item: DownloadItem,
    onClick: () -> Unit,
    onDelete: (DownloadItem) -> Unit,
): @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth()) {
        // padding is the side of the thumbnail box in dp; with 96f it is 96 by 96 dp, matching the
        // card height set in swipeDismissContent.
        Box(modifier = Modifier.size(padding.dp)) {
            // The same placeholder colour is given for all three painter arguments.
            RemoteImage(
                item.imageUrl,
                null,
                Modifier.matchParentSize(),
                ColorPainter(LocalAppColors.current.placeholder),
                ColorPainter(LocalAppColors.current.placeholder),
                ColorPainter(LocalAppColors.current.placeholder)
            )
            // onClick is reachable only through this button, so an item in any state other than
            // Completed cannot be opened from the card.
            if (item.state == DownloadState.Completed) {
                PlayButton(
                    Modifier
                        .align(Alignment.Center)
                        .size(32.dp),
                    null,
                    0L,
                    null,
                    onClick
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterVertically)
        ) {
            // Episodes get a label from formatSeasonEpisode with S and E markers and the title; a
            // DownloadItem that is neither a movie nor an episode shows an empty title.
            Text(
                text = when (item) {
                    is DownloadItemMovie -> item.title
                    is DownloadItemEpisode -> formatSeasonEpisode(
                        item.seasonNumber,
                        item.episodeNumber,
                        "S",
                        "E",
                        item.title
                    )
                    else -> ""
                },
                style = MaterialTheme.typography.body1
            )
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.medium,
                content = downloadMetaContent(item)
            )
        }
        Spacer(Modifier.width(12.dp))
        Box(modifier = Modifier.fillMaxHeight()) {
            // The click passes the whole item to onDelete in every state, not only after
            // completion.
            DownloadProgressButton(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp),
                onClick = { onDelete(item) },
                state = item.state,
                progress = item.progress
            )
        }
        Spacer(Modifier.width(12.dp))
    }
}
