/*
 * Models a series or programme as a serializable Asset in which every field but id has a default.
 * subType says which kind of show it is, and ShowSubType.getSubtype falls back to SHOW for unknown
 * text. seasons stays empty until the details fill it. progressInSeconds is a mutable var that
 * takes part in equals. The secondary constructor builds a search result: overview becomes
 * description, plan becomes premiumContentType and type becomes subType. The title stays empty,
 * and releaseDate and tagline are dropped.
 */
package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

/** A series or programme container. */
@Serializable
data class Show(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    val posterUrl: String = "",
    /** The trailer's url; empty when the show has none. */
    val trailer: String = "",
    val imageUrls: ImageUrls = ImageUrls(),
    override val images: List<Image> = listOf(),
    val duration: Int = 0,
    var progressInSeconds: Int = 0,
    override val isFavorite: Boolean = false,
    override val premiumContentType: PremiumContentType = PremiumContentType(0),
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String = "",
    val requiredLoginLevel: String = "",
    override val reverseOrder: Boolean = false,
    val subType: ShowSubType = ShowSubType.SHOW,
    override val cuePoints: List<CuePoint> = listOf(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = false,
    override val containerId: String = "",
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    /** The seasons, once the details loaded them. */
    val seasons: List<Season> = emptyList(),
) : Asset {
    /** A catalogue search result; the release date and tagline are not kept. */
    constructor(
        id: String,
        images: List<Image>,
        releaseDate: String?,
        overview: String,
        tagline: String,
        isFavorite: Boolean,
        plan: PremiumContentType,
        type: ShowSubType,
    ) : this(id = id, description = overview, images = images, isFavorite = isFavorite, premiumContentType = plan, subType = type)

    /**
     * Has no backing field, so it is always Show, is not serialized and plays no part in equals.
     */
    override val assetType: AssetType get() = AssetType.Show
}
