package C

import app.subscription.manage.SubscriptionManager

/** A subscription card's action: the manager acts on the card's package code, what it is paid through and its id (kind 22). */
class z0_2(private val manager: SubscriptionManager, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(packageCode: Any?, paidVia: Any?, id: Any?) {
        manager.onAction(packageCode as Int, paidVia as String, id as Int)
    }
}
