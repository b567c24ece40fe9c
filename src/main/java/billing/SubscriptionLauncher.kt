package billing

/** The subscribe flow's launcher: it takes the product to subscribe to. */
typealias SubscriptionLauncher = (Any?) -> Any?
