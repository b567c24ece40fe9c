package actions

/** The subscriptions screen's actions: a subscription's tap, with its package code, what it is paid through and its id. */
class SubscriptionActions(val onSubscriptionClicked: (Int, String, Int) -> Unit)

/** The top bar's actions: back. */
class TopBarActions(val onBack: () -> Unit)
