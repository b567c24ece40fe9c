package subscription.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app1001.common.domain.model.subscription.SubscriptionLatestItem
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import joins.callComposable

/** The subscription list's pieces, called in compiled form, as far as the main shell needs them; subscription/ui/SubscriptionComposables.kt replaces this file when it compiles. */
object SubscriptionComposables {
    /** The count of the latest subscriptions; nothing while they are not loaded. */
    @Suppress("UNUSED_PARAMETER")
    fun LatestSubscriptionHeader(latest: SubscriptionLatestResponse?, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (latest != null) Text(latest.subscriptions.size.toString())
        }
    }

    /** One subscription; [onAction] is given the subscription when it is chosen. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SubscriptionCard(subscription: SubscriptionLatestItem, onAction: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        callComposable(composer) {
            Text(subscription.isExpired.toString())
        }
    }
}
