/*
 * Holds one content-discovery entry as an Asset, with the shared asset fields plus its own name,
 * page id, visibility and order; Parcelable lets Android components pass it around, and
 * Serializable allows Java serialization.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PremiumContentType
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDiscovery(
    override val id: String = "",
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(),
    override var isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = listOf(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = false,
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String? = null,
    override val containerId: String,
    override val reverseOrder: Boolean = false,
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    override val assetType: AssetType = AssetType.ContentDiscovery,
    val name: String,
    val pageId: String,
    val visible: Boolean,
    val order: Int
) : Asset, Parcelable, Serializable
