/*
 * Drives subscription navigation from two shared state holders whose contents depend on the
 * variant. For variants 0 and 1 the ui state holds an Int and the asset state a Boolean; for
 * variant 2 the asset state holds an ItemList. The secondary constructor swaps the argument order
 * and fixes variant 3, the deeplink branch.
 */
package app.navigation

import app1001.common.domain.model.subscription.isFree
import content.ContentDetails
import app.account.dialog.PopupMessage
import app.account.dialog.SubscriptionErrorType
import lists.ItemList
import app.ui.main.ComposableLambda
import app.dispatch2.ComposeState
import app.dispatch2.MutableStateHolder
import tv.app1001.android.R

class SubscriptionFlowAction(
    private val navigator: ComposableLambda,
    private val assetState: ComposeState,
    private val uiState: MutableStateHolder,
    private val variant: Int,
) : () -> Unit {
    constructor(
        navigator: ComposableLambda,
        uiState: MutableStateHolder,
        assetState: ComposeState,
    ) : this(navigator, assetState, uiState, 3)

    override fun invoke() {
        when (variant) {
            0, 1 ->
                navigator.navigateToSubscription(
                    (uiState.value as Int),
                    (assetState.value as Boolean),
                )
            2 -> {
                // Navigation comes first, so the error popup is set only after
                // navigateToBottomRoute returns; if any cast throws, uiState is left unchanged.
                val packageCode = ((assetState.value as ItemList<*>).first() as ContentDetails).packageCode
                navigator.navigateToBottomRoute(packageCode, BottomRoute.ROUTE_BOTTOM_2)
                // The current message must be present before it is replaced
                (uiState.value as PopupMessage)
                uiState.value =
                    PopupMessage(
                        message = R.string.subscriptionLoadError,
                        type = SubscriptionErrorType.Error,
                    )
            }
            else -> {
                val intValue = (uiState.value as Int)
                // When isFree returns true, the action opens subscription tagged with the deeplink
                // source; otherwise it only navigates back.
                if (isFree(intValue)) {
                    navigator.navigateToSubscription(
                        intValue,
                        (assetState.value as Boolean),
                        source = "subscription_destination_deeplink",
                    )
                } else {
                    navigator.navigateBack()
                }
            }
        }
    }
}
