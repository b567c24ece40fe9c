package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/** A series or programme container. */
@Serializable
data class Show(
    override val id: String,
    override val title: String = "",
    val description: String = "",
    val posterUrl: String = "",
    val imageUrls: ImageUrls = ImageUrls(),
    val contentDurationInSeconds: Int = 0,
    val contentProgressInSeconds: Int = 0,
    val isFavorite: Boolean = false,
    val premiumContentType: PremiumContentType = PremiumContentType(0),
    val isFamilySafe: Boolean = true,
    val requiredConsentCode: String = "",
    val requiredLoginLevel: String = "",
    val reverseOrder: Boolean = false,
    val subType: ShowSubType = ShowSubType.SHOW,
) : MediaAsset
