package subscription.ui

import androidx.compose.runtime.Composer
import app1001.common.domain.model.subscription.SubscriptionLatestItem
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import joins.callComposable

/** The composables of SubscriptionComposables.kt in compiled form, by the names the main shell's list calls them. */
object SubscriptionComposables {
    /** The list's banner of the active packages (SubscriptionPackagesBanner). */
    @Suppress("UNUSED_PARAMETER")
    fun LatestSubscriptionHeader(latest: SubscriptionLatestResponse?, composer: Composer, changed: Int) =
        callComposable(composer) { SubscriptionPackagesBanner(latest) }

    /** One subscription (SubscriptionItem); [onAction] is given its package code, what it is paid through and its id. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SubscriptionCard(subscription: SubscriptionLatestItem, onAction: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        callComposable(composer) { SubscriptionItem(subscription, onAction as (Int, String, Int) -> Unit) }
}
