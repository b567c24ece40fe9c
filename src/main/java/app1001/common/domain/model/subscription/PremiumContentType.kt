package app1001.common.domain.model.subscription

/**
 * The subscription packages a piece of content needs, as a bit mask; 0 means free content.
 */
class PremiumContentType(val packageType: Int)

fun PremiumContentType.isFree(): Boolean = packageType == 0

/**
 * For a user's subscription mask: 0 means no paid subscription.
 */
fun Int.isFree(): Boolean = this == 0
