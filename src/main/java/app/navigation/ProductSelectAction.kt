/*
 * Opens a bottom route for the package of the first item in the shared asset state, choosing
 * ROUTE_BOTTOM_3, 4 or 6 for variants 0 to 2 and ROUTE_BOTTOM_8 for any other variant.
 */
package app.navigation

import content.ContentDetails
import lists.ItemList
import app.ui.main.ComposableLambda
import app.dispatch2.ComposeState

class ProductSelectAction(
    private val navigator: ComposableLambda,
    private val assetState: ComposeState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // The state is read at click time, not at construction, and must then hold an
                // ItemList whose first element is a ContentDetails; otherwise a cast throws.
                val packageCode = ((assetState.value as ItemList<*>).first() as ContentDetails).packageCode
                navigator.navigateToBottomRoute(packageCode, BottomRoute.ROUTE_BOTTOM_3)
            }
            1 -> {
                val packageCode = ((assetState.value as ItemList<*>).first() as ContentDetails).packageCode
                navigator.navigateToBottomRoute(packageCode, BottomRoute.ROUTE_BOTTOM_4)
            }
            2 -> {
                val packageCode = ((assetState.value as ItemList<*>).first() as ContentDetails).packageCode
                navigator.navigateToBottomRoute(packageCode, BottomRoute.ROUTE_BOTTOM_6)
            }
            else -> {
                val packageCode = ((assetState.value as ItemList<*>).first() as ContentDetails).packageCode
                navigator.navigateToBottomRoute(packageCode, BottomRoute.ROUTE_BOTTOM_8)
            }
        }
    }
}
