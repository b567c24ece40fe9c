package composables

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.subscription.PackageDetailsContent

/**
 * The content of the downloads route (kind 9, with the play request), the matches route (kind 16,
 * with back) and a subscription package's details (kind 21, with back). Smaller form: the first two
 * show their title until the downloads and sports jobs write the screens.
 */
@Suppress("UNCHECKED_CAST")
class ValueContent(private val value: Any?, private val kind: Int) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        9 -> RouteTitle("downloads")
        16 -> RouteTitle("matches")
        else -> PackageDetailsContent(entry, value as () -> Unit)
    }
}
