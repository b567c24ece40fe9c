package app.subscription

import app1001.common.domain.model.isp.SubscriptionValidityState
import app1001.common.domain.model.subscription.SubscriptionLatestResponse

/**
 * The subscription package screen's state (the first-commit screens call it by this name): the
 * route's package, source and subscription, the user's latest subscriptions once loaded, and the
 * chosen subscription's validity, end date and whole hours left.
 */
data class ConsentRepository(
    val subscriptionId: Int = 0,
    val packageCode: Int = 0,
    val subscriptionSource: String = "",
    val isLoading: Boolean = false,
    val response: SubscriptionLatestResponse? = null,
    val validityState: SubscriptionValidityState = SubscriptionValidityState.Hidden,
    val days: Long = 0,
    val expiryDate: String = "",
) {
    companion object
}

/** A package's icon and its dictionary label. */
data class PackageIcon(val iconUrl: String, val label: String)
