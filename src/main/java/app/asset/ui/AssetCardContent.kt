/*
 * Draws the body of an asset card inside a box filled with the card background colour. Ordinary
 * assets get an image with a gradient scrim, plus live or lock badges. A text layer is then chosen
 * by the asset's concrete type. Category and ViewAll get no image, only a centred title of up to
 * two lines. Episodes get the show title, a season and episode line, and progress. Movies get an
 * optional title and progress, and any other asset gets an optional one-line title.
 */
package app.asset.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.images.imageOfType
import app.theme.appColors
import app.ui.components.WatchProgressIndicator
import app.ui.components.gradientOverlay
import app.ui.image.AssetImage
import app.ui.premium.PremiumIndicator
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Category
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.ViewAll
import app1001.common.domain.model.subscription.canPlay
import tv.app1001.android.R

/**
 * isLive switches the badge rules between live-channel and on-demand handling. subscriptionLevel
 * is checked through canPlay against the asset's premium content type to decide whether a lock
 * marker appears.
 */
@Composable
fun AssetCardContent(
    asset: Asset,
    showTitle: Boolean,
    imageType: Image.Type,
    isLive: Boolean,
    subscriptionLevel: Int,
) {
    Box(
        modifier = Modifier.background(appColors().cardBackground, RectangleShape),
    ) {
        // The image layer is skipped for Category and ViewAll, which the branch below draws as
        // text-only tiles.
        if (asset !is Category && asset !is ViewAll) {
            Box(modifier = Modifier.fillMaxSize()) {
                // imageOfType picks from asset.images by the requested type, so the caller's
                // imageType decides which artwork this card shows.
                val image = imageOfType(asset.images, imageType)
                // Gradient scrim drawn over the image.
                val scrimColors = listOf(
                    Color.i,
                    Color.b.copy(alpha = 0.7f),
                )
                // matchParentSize makes the image follow the Box's size rather than set it, and
                // gradientOverlay lays the scrim colours over the image.
                AssetImage(
                    image,
                    null,
                    Modifier.matchParentSize().gradientOverlay(scrimColors),
                )
                // A disabled live asset shows StatusBadge(false, true) whatever the subscription
                // level. The lock branch below then adds nothing for it, because for live assets
                // that branch reacts only to LIVE_ACTIVE.
                if (isLive && asset.liveStatus == LiveStatus.LIVE_DISABLE) {
                    StatusBadge(false, true)
                }
                val premiumContentType = asset.premiumContentType
                // Locked content: live channels show the status badge, others the premium indicator.
                if (!subscriptionLevel.canPlay(premiumContentType)) {
                    // Here StatusBadge is called with its default arguments, unlike the disabled
                    // case above. For example, a live, locked, disabled asset ends up with only
                    // the earlier badge.
                    if (isLive && asset.liveStatus == LiveStatus.LIVE_ACTIVE) {
                        StatusBadge()
                    } else if (!isLive) {
                        PremiumIndicator(
                            Modifier.align(Alignment.TopEnd).padding(4.dp),
                        )
                    }
                }
            }
        }
        // This test is the exact complement of the one above, so each asset gets either the image
        // layer or the centred title, never both.
        if (asset is Category || asset is ViewAll) {
            Text(
                text = asset.title,
                modifier = Modifier.padding(horizontal = 12.dp).align(Alignment.Center),
                color = appColors().cardContent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.l,
            )
        } else if (asset is Episode) {
            // For episodes, showTitle hides the whole column, progress bar included. The movie
            // branch keeps its progress bar even when titles are off.
            if (showTitle) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp),
                ) {
                    Text(
                        text = asset.showTitle,
                        color = appColors().cardContent,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.j,
                    )
                    // The season and episode numbers fill the seasonAndEpisodeWithNumber format
                    // string, in that order.
                    Text(
                        text = stringResource(
                            R.string.seasonAndEpisodeWithNumber,
                            asset.seasonNumber, asset.episodeNumber,
                        ),
                        color = appColors().cardContent,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.l,
                    )
                    // The bar is drawn only when progress is strictly positive, so zero or
                    // negative values leave no indicator.
                    if (asset.watchedProgress > 0.0f) {
                        WatchProgressIndicator(asset.watchedProgress, Modifier.fillMaxWidth())
                    }
                }
            }
        } else if (asset is Movie) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(8.dp),
            ) {
                if (showTitle) {
                    Text(
                        text = asset.title,
                        color = appColors().cardContent,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.j,
                    )
                }
                if (asset.watchedProgress > 0.0f) {
                    WatchProgressIndicator(
                        asset.watchedProgress,
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        } else {
            // Other asset types show at most a one-line title with extra bottom padding, and never
            // a progress indicator.
            if (showTitle) {
                Text(
                    text = asset.title,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 4.dp, end = 4.dp, bottom = 12.dp),
                    color = appColors().cardContent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.l,
                )
            }
        }
    }
}
