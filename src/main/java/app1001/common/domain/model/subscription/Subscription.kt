package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The user's latest subscription; status is null when the user never subscribed.
 */
@Serializable
data class Subscription(
    val status: SubscriptionStatus? = null,
    val packageCode: Int = 0,
    val validUntil: String = "",
    val paymentMethod: SubscriptionPaymentMethod? = null,
    // The partner the subscription is paid through, if any.
    val ispName: String? = null,
    // How long each paid period of the subscription is.
    val type: SubscriptionType? = null,
)

enum class SubscriptionType { MONTHLY, YEARLY }

enum class SubscriptionStatus(val value: String) {
    ACTIVE("Active"),
    CANCELLED("Cancelled"),
    EXPIRED("Expired"),
}

/** How a subscription is paid. */
enum class SubscriptionPaymentMethod { ISP }
