package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/**
 * A recommended asset as the device keeps it: submissionId is the recommendation (or asset type) it
 * was given for, assetFilter the asset or filter it was given for, language the language it is in.
 */
@Serializable
data class RecommendationEntity(
    val id: String,
    val submissionId: String = "",
    val assetFilter: String = "",
    val language: String = "",
    val title: String = "",
    val description: String = "",
    val images: List<Image> = listOf(),
    val premiumContentType: PremiumContentType = PremiumContentType(0),
    val isFamilySafe: Boolean = true,
    val assetType: AssetType = AssetType.Movie,
) {
    /** The asset again: a show when it was kept as one, else a movie. */
    fun toAsset(): Asset = when (assetType) {
        AssetType.Show -> Show(id = id, title = title, description = description, images = images, premiumContentType = premiumContentType, isFamilySafe = isFamilySafe)
        else -> Movie(id = id, title = title, description = description, images = images, premiumContentType = premiumContentType, isFamilySafe = isFamilySafe)
    }

    companion object {
        fun toEntity(asset: Asset, submissionId: String, assetFilter: String): RecommendationEntity = RecommendationEntity(
            id = asset.id,
            submissionId = submissionId,
            assetFilter = assetFilter,
            title = asset.title,
            description = asset.description,
            images = asset.images,
            premiumContentType = asset.premiumContentType,
            isFamilySafe = asset.isFamilySafe,
            assetType = asset.assetType,
        )
    }
}
