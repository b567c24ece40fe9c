package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/** A film or a live event; durations and progress are in seconds. */
@Serializable
data class Movie(
    override val id: String,
    override val title: String = "",
    val description: String = "",
    val posterUrl: String = "",
    val imageUrls: ImageUrls = ImageUrls(),
    val contentDurationInSeconds: Int = 0,
    val contentProgressInSeconds: Int = 0,
    val live: Boolean = false,
    val isFavorite: Boolean = false,
    val premiumContentType: PremiumContentType = PremiumContentType(0),
    val isFamilySafe: Boolean = true,
    val requiredConsentCode: String = "",
    val requiredLoginLevel: String = "",
    val reverseOrder: Boolean = false,
) : MediaAsset
