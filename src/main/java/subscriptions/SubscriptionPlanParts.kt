package subscriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import joins.callComposable
import navigation.AppNavigator

/**
 * A subscription plan as its page shows it: its picture, what it gives, the packages the user has (0: none) and the
 * user's latest subscriptions, once loaded.
 */
data class SubscriptionPlan(
    val imageUrl: String,
    val benefits: List<String>,
    val premiumContentType: Int = 0,
    val latest: app1001.common.domain.model.subscription.SubscriptionLatestResponse? = null,
)

/** A plan's benefit in compiled form: a tick before its text. */
object BenefitRows {
    fun benefit(text: String, modifier: Modifier, color: Color, composer: Composer, changed: Int) = callComposable(composer) {
        Row(modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Icon(Icons.Default.Check, null, tint = color)
            Text(text, color = color)
        }
    }
}

/** Kind 2: the subscriptions page's top bar's back button, which goes back. */
class SubscriptionTopBarLambda(private val navigator: AppNavigator, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        IconButton(navigator) { Icon(Icons.Default.ArrowBack, null) }
    }
}
