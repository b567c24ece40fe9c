package app.subscription

import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionLatestResponse

/**
 * The subscription screen: the latest subscriptions, when loaded, and the products on offer; a store
 * purchase waiting to be activated, and whether its continue was taken.
 */
data class SubscriptionUiState(
    val latest: SubscriptionLatestResponse?,
    val products: List<Any>,
    val purchase: ActivateSubscriptionRequest? = null,
    val adHandled: Boolean = false,
)
