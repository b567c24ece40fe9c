package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType

/**
 * A catalogue item as containers, cards and the player see it: a movie, show, episode, category,
 * "view all" tile or content-discovery entry.
 */
interface Asset : MediaAsset, java.io.Serializable {
    override val id: String
    override val title: String
    val description: String
    val images: List<Image>
    val isFavorite: Boolean
    override val cuePoints: List<CuePoint>
    override val premiumContentType: PremiumContentType
    val externalUrl: String?
    val isExternalSource: Boolean?
    override val isFamilySafe: Boolean
    val requiredConsentCode: String?
    // The container the asset was loaded for; empty outside a container.
    val containerId: String
    val reverseOrder: Boolean
    val liveStatus: LiveStatus
    val assetType: AssetType

    // The content provider's display name, e.g. a partner channel; empty for the app's own content.
    val contentProvider: String get() = ""

    // As the player's analytics read it: the title shown, the genres and the playback tier.
    val displayTitle: String? get() = title
    override val genres: List<Genre> get() = emptyList()
    val contentTier: String? get() = null
}

/** What kind of asset this is. */
enum class AssetType { Movie, Show, Episode, Category, ViewAll, ContentDiscovery }

/** A live asset's state: NONE for assets that are not live; LIVE_DISABLE is coming soon. */
enum class LiveStatus { NONE, LIVE_ACTIVE, LIVE_DISABLE }
