package app1001.common.domain.model.subscription

/** For a user's subscription mask: 0 means no paid subscription. */
val Int.isFree: Boolean get() = this == 0
