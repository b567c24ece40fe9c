package app.subscription.manage

/**
 * Handles what the user chose on a subscription card: the card's package opens with [openPackage]
 * (its package code, the partner or payment method it is paid through, its id), as the first-commit
 * SubscriptionItem hands them on.
 */
class SubscriptionManager(private val openPackage: (Int, String, Int) -> Unit) {
    fun onAction(packageCode: Int, paidVia: String, id: Int) {
        openPackage(packageCode, paidVia, id)
    }
}
