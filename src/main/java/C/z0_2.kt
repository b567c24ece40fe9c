package C

import app.subscription.manage.SubscriptionManager
import app1001.common.domain.model.subscription.SubscriptionLatestItem

/** A subscription card's action: the manager acts on the card's subscription (kind 22). */
class z0_2(private val manager: SubscriptionManager, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(subscription: Any?, action: Any?, extra: Any?) {
        manager.onAction(subscription as SubscriptionLatestItem, action)
    }
}
