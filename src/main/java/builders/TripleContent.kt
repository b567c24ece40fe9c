package builders

import androidx.navigation.NavGraphBuilder
import app1001.common.domain.model.Asset
import composition.ComposableContent
import navgraph.screen
import navigator.AppNavigator
import search.SearchRouteContent
import state.FlagState
import state.IndexState

/**
 * Kind 9 registers the search screen (first: open an asset's details, second: back, third: the
 * search's sign-in). Kind 10 is the manage-subscription step: a signed-in user (third) goes to the
 * subscription graph, another user to sign-in.
 */
class TripleContent(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> (value as NavGraphBuilder).screen(
            "search_destination",
            content = ComposableContent(2106967433, SearchRouteContent(first as (Asset) -> Unit), true)
        )
        else -> {
            val signedIn = (third as FlagState).value
            (first as AppNavigator).push(if (signedIn) "subscription_destination" else "sign-in_destination")
        }
    }
}
