package composables

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle

/**
 * The content of the downloads route (kind 9, with the play request), the matches route (kind 16,
 * with back) and a subscription package's details (kind 21, with back). Smaller form: each shows
 * its title until the downloads, sports and subscription jobs write the screens.
 */
class ValueContent(private val value: Any?, private val kind: Int) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        9 -> RouteTitle("downloads")
        16 -> RouteTitle("matches")
        else -> RouteTitle("subscription_package_details")
    }
}
