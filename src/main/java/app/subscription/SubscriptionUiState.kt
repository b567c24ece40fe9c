package app.subscription

import app1001.common.domain.model.subscription.SubscriptionLatestResponse

/** The subscription screen: the latest subscriptions, when loaded, and the products on offer. */
data class SubscriptionUiState(
    val latest: SubscriptionLatestResponse?,
    val products: List<Any>,
)
