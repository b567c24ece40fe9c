package app1001.common.domain.model.subscription

/** A store purchase to activate as a subscription. */
@kotlinx.serialization.Serializable
data class ActivateSubscriptionRequest(
    val productId: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val sourceId: String,
    val signature: String,
    val source: String,
) {
    /**
     * The middleware repository's form, by position: the package is the product, the session the
     * purchase token, the subscription the source id and the payment method the source. The email
     * is not part of the request.
     */
    constructor(email: String, subscriptionId: String, packageCode: String, paymentMethod: String, session: String) :
        this(packageCode, 0L, session, subscriptionId, "", paymentMethod)
}
