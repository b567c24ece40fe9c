package app.player.dispatch

/** A screen's back (the navigator's up press), under the name the merged lambdas give it. */
typealias SubscriptionPlan = () -> Unit
