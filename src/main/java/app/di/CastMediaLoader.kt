/*
 * Suspending block that sends one media item to a cast session. It reads the item's resume
 * position and asset, the current CDN URL and the display metadata. It wraps title, subtitle and
 * two premium-content flags into custom data, then hands the built media info to the cast
 * launcher.
 */
package app.di

import app.cast.CastLauncher
import app.cast.CastMediaInfoFactory
import app.customdata.CastCustomData
import app.cast.MediaMetadataKt
import app1001.common.domain.model.Media
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity

class CastMediaLoader(
    private val media: Media,
    private val activity: Mobile1001Activity,
    private val title: String,
    private val subtitle: String,
    private val castLauncher: CastLauncher
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resumePosition = media.progressInSeconds
        val trackingInfo = media.asset
        // The CDN URL is taken from the UI state at the moment the block runs, not when the loader
        // was constructed.
        val cdnUrl = activity.viewModel.uiState.value.configuration.cdn.url
        val stringProvider = activity.stringResourceProvider
        val metadata = MediaMetadataKt.toMediaMetadata(media, stringProvider)
        val isStarzplay = media.asset.premiumContentType.isStarzplay
        val isWide = media.asset.premiumContentType.isWide

        val builder = CastMediaInfoFactory
        val mediaInfo = builder.create(
            trackingInfo,
            cdnUrl,
            metadata,
            CastCustomData.create(title, subtitle, isStarzplay, isWide)
        )
        // resumePosition is media.progressInSeconds, passed through unchanged.
        castLauncher.launch(mediaInfo, resumePosition, true)
    }
}
