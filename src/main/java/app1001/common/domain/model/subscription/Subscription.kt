package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The user's latest subscription; status is null when the user never subscribed. source is where it
 * was bought and type its payment period, when the backend knows them.
 */
@Serializable
data class Subscription(
    val status: SubscriptionStatus? = null,
    val packageCode: Int = 0,
    val validUntil: String = "",
    val paymentMethod: SubscriptionPaymentMethod? = null,
    val source: SubscriptionSource? = null,
    val type: SubscriptionType? = null,
) {
    // The partner the subscription is paid through, if any.
    val ispName: String? get() = paymentMethod?.ispName
}

enum class SubscriptionStatus(val value: String) {
    ACTIVE("Active"),
    CANCELLED("Cancelled"),
    EXPIRED("Expired"),
}

/**
 * How a subscription is paid (value, e.g. "card" or "ISP"), and the partner that pays when one does.
 * Two payment methods are the same method whatever partner pays.
 */
@Serializable
class SubscriptionPaymentMethod(val value: String, val ispName: String? = null) {
    override fun equals(other: Any?): Boolean = other is SubscriptionPaymentMethod && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        val ISP = SubscriptionPaymentMethod("ISP")
    }
}

/** Where a subscription was bought. */
enum class SubscriptionSource { STORE, WEB, PARTNER }

/** A subscription's payment period. */
enum class SubscriptionType { MONTHLY, YEARLY }
