package app.subscription.manage

import app1001.common.domain.model.subscription.SubscriptionLatestItem

/**
 * Handles what the user chose on a subscription card: the card's package opens with [openPackage]
 * (its package code, the partner or payment method it is paid through, its id), as the first-commit
 * SubscriptionItem hands them on.
 */
class SubscriptionManager(private val openPackage: (Int, String, Int) -> Unit) {
    @Suppress("UNUSED_PARAMETER")
    fun onAction(subscription: SubscriptionLatestItem, action: Any?) {
        openPackage(subscription.eligibilityCode ?: 1, subscription.ispName ?: subscription.paymentMethod ?: "", subscription.id ?: 0)
    }
}
