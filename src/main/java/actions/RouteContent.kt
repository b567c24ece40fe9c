package actions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.textArgument

/**
 * The content of the app settings route (kind 5: the settings item, push, the auth state, the
 * settings actions) and of a container's "view all" page (kind 1). Smaller form: each shows its
 * title until the settings and category jobs write the screens.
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
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        when (kind) {
            5 -> RouteTitle((first as app1001.ui.navigation.NavigationItem).title)
            else -> RouteTitle(entry.textArgument("title"))
        }
    }
}
