package app.subscription.manage

import app1001.common.domain.model.subscription.SubscriptionLatestItem

/** Handles what the user chose on a subscription card; the last choice is kept. */
class SubscriptionManager {
    var lastAction: Pair<SubscriptionLatestItem, Any?>? = null
        private set

    fun onAction(subscription: SubscriptionLatestItem, action: Any?) {
        lastAction = subscription to action
    }
}
