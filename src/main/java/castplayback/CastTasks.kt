package castplayback

import app.cast.CastLauncher
import app.cast.MediaMetadataKt
import app.customdata.CastCustomData
import app.di.CastMediaLoader
import app.di.stringResourceProvider
import app1001.common.domain.model.Media
import app1001.common.domain.model.MpegStreamDetails
import com.google.android.gms.cast.MediaInfo
import kotlinx.coroutines.CoroutineScope
import mobile.app.Mobile1001Activity
import kotlin.coroutines.Continuation

/** The cast loader (app/di/CastMediaLoader) by the play routing's name; the routing gives no titles. */
@Suppress("UNUSED_PARAMETER")
fun CastMediaTask(
    media: Media,
    activity: Mobile1001Activity,
    title: String?,
    subtitle: String?,
    castViewModel: CastLauncher,
    completion: Continuation<*>?,
) = CastMediaLoader(media, activity, title.orEmpty(), subtitle.orEmpty(), castViewModel)

/**
 * Casts partner content that has its own MPEG-DASH stream: the device loads that stream rather than
 * the CDN's, live or from where the user stopped.
 */
class CastMpegStreamTask(
    private val activity: Mobile1001Activity,
    private val details: MpegStreamDetails,
    private val live: Boolean,
    private val castViewModel: CastLauncher,
    private val media: Media,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mediaInfo = MediaInfo.Builder(media.asset.id)
            .setContentUrl(details.streamUrl.ifEmpty { details.streamingUrl })
            .setStreamType(if (live) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/dash+xml")
            .setMetadata(MediaMetadataKt.toMediaMetadata(media, activity.stringResourceProvider))
            .setCustomData(CastCustomData.create(media.asset.title, media.asset.description, true, false))
            .build()
        castViewModel.launch(mediaInfo, if (live) 0 else media.progressInSeconds, true)
    }
}
