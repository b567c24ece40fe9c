package billing

import androidx.navigation.NavGraphBuilder
import app.subscription.SubscribeRoute
import composition.ComposableContent
import navgraph.screen

/**
 * Kind 11 registers the subscription screen with back, the two legal pages and the purchase
 * counter. Smaller form: SubscribeRoute, until the first-commit subscribe screen compiles.
 */
class BillingContent(
    private val upPress: () -> Unit,
    private val firstPageAction: () -> Unit,
    private val secondPageAction: () -> Unit,
    private val counterAction: () -> Unit,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.screen("subscription_destination", content = ComposableContent(1467043725, SubscribeRoute(), true))
    }
}
