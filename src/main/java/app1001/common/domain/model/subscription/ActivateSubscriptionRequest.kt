package app1001.common.domain.model.subscription

/** A store purchase to activate as a subscription. */
data class ActivateSubscriptionRequest(
    val productId: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val sourceId: String,
    val signature: String,
    val source: String,
)
