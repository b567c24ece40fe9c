package app.navigation.subscription

/** The subscription graph's routes. */
typealias SubscriptionRoutes = subscription.SubscriptionRoutes
