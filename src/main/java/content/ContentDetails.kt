package content

/** A subscription of the user's list, as the subscription flow reads its package code. */
typealias ContentDetails = app1001.common.domain.model.subscription.Subscription
