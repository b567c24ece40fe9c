package actions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.textArgument
import app1001.common.domain.model.Asset
import catalog.CategoryScreen

/**
 * The content of the app settings route (kind 5: the settings item, push, the auth state, the
 * settings actions) and of a container's "view all" page (kind 1: the user's subscription type,
 * the page, back, the play request, the graph's navigator, open an asset). The settings route's is a
 * smaller form, its title, until the settings job writes the screen.
 */
class RouteContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        when (kind) {
            5 -> RouteTitle((first as app1001.ui.navigation.NavigationItem).title)
            else -> CategoryScreen(entry.textArgument("title"), "", entry.textArgument("containerId"), sixth as (Asset) -> Unit)
        }
    }
}
