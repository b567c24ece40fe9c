/*
 * Treats subscriptions as bit masks: the or helpers merge a content type's packageType bits into
 * an Int, and canPlay allows content that is free or shares any bit with the user's mask.
 */
package app1001.common.domain.model.subscription

import event.Event

infix fun Int.or(
    premiumContentType: PremiumContentType,
): Int = this or premiumContentType.packageType


infix fun PremiumContentType.or(userSubscriptionType: Int): Int =
    this.packageType or userSubscriptionType


infix fun PremiumContentType.and(userSubscriptionType: Int): Int =
    this.packageType and userSubscriptionType


/**
 * With mask 0b011 and packageType 0b010 the AND gives 2, which is nonzero, so playback is allowed.
 */
infix fun Int.canPlay(
    premiumContentType: PremiumContentType,
): Boolean = premiumContentType.isFree || (this and premiumContentType.packageType) != 0


fun PremiumContentType.canPlay(userSubscriptionType: Int): Boolean =
    isFree || (and(userSubscriptionType)) != 0

// Value of the first child whose value satisfies the predicate, or null if none does.
fun <T> Event.firstMatching(predicate: (T) -> Boolean): T? =
    children().firstOrNull { predicate(it.value() as T) }?.value() as T?
