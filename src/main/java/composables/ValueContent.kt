package composables

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.download.ui.DownloadsScreen
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.subscription.PackageDetailsContent

/**
 * The content of the downloads route (kind 9, with the play request), the matches route (kind 16,
 * with back) and a subscription package's details (kind 21, with back). Smaller form: the matches
 * route shows its title until the sports job writes the screen; a download's play waits for the
 * player's offline source (the player job).
 */
@Suppress("UNCHECKED_CAST")
class ValueContent(private val value: Any?, private val kind: Int) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        9 -> DownloadsScreen(hiltViewModel(entry)) {}
        16 -> RouteTitle("matches")
        else -> PackageDetailsContent(entry, value as () -> Unit)
    }
}
