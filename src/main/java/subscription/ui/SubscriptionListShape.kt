package subscription.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.localization.stringByKey
import app.subscription.packageNameId
import app.util.DateFormats
import app1001.common.domain.model.isp.SubscriptionValidityState
import app1001.common.domain.model.subscription.SubscriptionLatestItem
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import java.time.ZonedDateTime
import joins.callComposable
import tv.app1001.android.R

/** The subscription list's pieces, called in compiled form, as far as the main shell needs them; subscription/ui/SubscriptionComposables.kt replaces this file when it compiles. */
object SubscriptionComposables {
    /** The list's title; nothing while the subscriptions are not loaded. */
    @Suppress("UNUSED_PARAMETER")
    fun LatestSubscriptionHeader(latest: SubscriptionLatestResponse?, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (latest != null) Text(stringResource(R.string.mySubscriptions))
        }
    }

    /**
     * One subscription, as the first-commit SubscriptionItem shows it: its package, what it is paid
     * through and its validity. [onAction] is given the subscription when it is tapped.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SubscriptionCard(subscription: SubscriptionLatestItem, onAction: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        callComposable(composer) {
            val code = subscription.eligibilityCode ?: 1
            val expiryDate = subscription.expiryDate?.let { ZonedDateTime.parse(it).format(DateFormats.displayDateFormatter) } ?: ""
            val via = (subscription.ispName ?: subscription.paymentMethod)?.let { stringByKey(it) }
            Column(
                Modifier.fillMaxWidth().testTag("subscription_${subscription.id}")
                    .clickable { (onAction as (Any?, Any?, Any?) -> Unit)(subscription, null, null) }.padding(vertical = 8.dp)
            ) {
                Text(stringResource(R.string.packageName, stringResource(packageNameId(code))))
                Text(stringResource(R.string.subscribedVia, via.toString()), color = Color.Gray)
                when (subscription.getSubscriptionValidityState(subscription)) {
                    SubscriptionValidityState.ValidUntil -> Text(stringResource(R.string.validUntilDate, expiryDate))
                    SubscriptionValidityState.ExpiringSoon -> Text(stringResource(R.string.packageExpiringSoonNotice, stringResource(packageNameId(code))), color = Color(0xFFB8860B))
                    else -> Unit
                }
            }
        }
    }
}
