package app1001.common.domain.model.subscription

/**
 * The user's latest subscription; status is null when the user never subscribed.
 */
data class Subscription(val status: SubscriptionStatus? = null)

enum class SubscriptionStatus(val value: String) {
    ACTIVE("Active"),
    CANCELLED("Cancelled"),
    EXPIRED("Expired"),
}
