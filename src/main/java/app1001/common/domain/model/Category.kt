/*
 * Models a category tile as a serializable Asset in which every field but id has a default, so a
 * tile can be built from its id alone. By default it is family-safe, not live, has package
 * PremiumContentType(0) and belongs to no container.
 */
package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/** A category tile of a Category container; it opens the category page. */
@Serializable
data class Category(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(),
    override val isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = listOf(),
    override val premiumContentType: PremiumContentType = PremiumContentType(0),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = false,
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String? = null,
    override val containerId: String = "",
    override val reverseOrder: Boolean = false,
    override val liveStatus: LiveStatus = LiveStatus.NONE,
) : Asset {
    /**
     * A getter with no backing field, so the type is always Category, is not serialized and takes
     * no part in equals or copy.
     */
    override val assetType: AssetType get() = AssetType.Category
}
