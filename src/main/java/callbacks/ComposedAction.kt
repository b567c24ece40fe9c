package callbacks

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.main.actions.CheckDifferentAccountFromDeepLink
import app.main.actions.UiEvent
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import composition.ComposableContent
import navgraph.screen

/**
 * Kind 13: the subscription link's user check; first is the view model's event function, the
 * argument the link's user id. Kind 18: registers the subscription link's route with that check
 * (first) and the subscription step (second). Smaller form of the screen: its title, until the
 * subscription job writes it.
 */
class ComposedAction(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> (first as (UiEvent) -> Any?).invoke(CheckDifferentAccountFromDeepLink(value as String))
        else -> (value as NavGraphBuilder).screen(
            "subscription_destination_deeplink",
            content = ComposableContent(-1357413208, DeepLinkContent(first as ComposedAction), true)
        )
    }

    private class DeepLinkContent(private val userCheck: ComposedAction) : RouteComposable() {
        @Composable
        override fun Content(entry: NavBackStackEntry) = RouteTitle("subscription")
    }
}
