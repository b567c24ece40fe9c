package app1001.common.domain.model

import app1001.common.domain.model.subscription.PremiumContentType

/**
 * A playable catalogue item as the main shell sees it.
 */
data class Asset(
    val id: String,
    val title: String,
    val premiumContentType: PremiumContentType = PremiumContentType(0),
    val isFamilySafe: Boolean = true,
    // The content provider's display name, e.g. a partner channel; empty for the app's own content.
    val contentProvider: String = "",
    // The asset type as the catalogue names it, e.g. "LIVE_EVENT" or "MOVIE".
    val type: String = "",
)
