package builders

import app.ui.compose.ActionLambda
import navigator.AppNavigator
import state.FlagState

/**
 * Kind 9 registers the search screen (first: open an asset's details, second: back, third: the
 * search's sign-in): it is the first-commit ActionLambda's kind 9. Kind 10 is the manage-subscription
 * step: a signed-in user (third) goes to the subscription graph, another user to sign-in. Kind 10 stays
 * here: ActionLambda's kind 10 reads the user's premium content type as a number, where the graph's
 * state holds the subscription's type (SubscriptionType).
 */
class TripleContent(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> ActionLambda(first, 9, second, third).invoke(value)
        else -> {
            val signedIn = (third as FlagState).value
            (first as AppNavigator).push(if (signedIn) "subscription_destination" else "sign-in_destination")
        }
    }
}
