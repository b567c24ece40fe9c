package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import java.util.Date

/** A programme of a channel's guide, from startTime to endTime. */
data class Program(
    override val id: String,
    val channelId: String,
    override val title: String,
    val description: String = "",
    val startTime: Date,
    val endTime: Date,
    val images: List<Image> = emptyList(),
    override val casts: List<String> = emptyList(),
    // The guide's data names no package for its programmes.
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
) : MediaAsset {
    /** How far the programme has run, 0 to 1; 0 when it is not on now. */
    val liveProgress: Float
        get() {
            val now = System.currentTimeMillis()
            return if (now in startTime.time until endTime.time) (now - startTime.time).toFloat() / (endTime.time - startTime.time) else 0f
        }
}

/** What playing the programme plays: its channel live, as a live asset. */
fun Program.createMedia(): Media = AssetMedia(
    Movie(id, title, description, images = images, live = true, premiumContentType = premiumContentType, liveStatus = LiveStatus.LIVE_ACTIVE)
)
