package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.textArgument

/**
 * The content of a route a merged lambda registers: kind 19 is the subscription link's screen,
 * which hands the link's user ([first], the user check) to the view model once, under the
 * subscription's title; [second] is the subscription step that follows it.
 */
class DestinationContent(private val kind: Int, private val first: Any?, private val second: Any?) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val userId = entry.textArgument("userId")
        LaunchedEffect(userId) {
            if (kind == 19 && userId.isNotEmpty()) (first as (Any?) -> Any?).invoke(userId)
        }
        RouteTitle("subscription")
    }
}
