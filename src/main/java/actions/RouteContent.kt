package actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.textArgument
import app.ui.actions.ScreenLambda3
import app1001.common.domain.model.Asset
import catalog.CategoryScreen

/**
 * The content of the app settings route (kind 5: the settings item, push, the auth state, the family mode switch, the
 * safe-mode state, the settings actions) and of a container's "view all" page (kind 1: the user's subscription type,
 * the page, back, the play request, the graph's navigator, open an asset). The app settings are the first-commit
 * ScreenLambda3's settings destination (its MoreScreen); NavHost hands a route's content its AnimatedContentScope
 * first, which ScreenLambda3 (the back stack entry, the composer, the flags) does not take. The "view all" page
 * shows the category page until its job's first-commit screen comes in.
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
    private val settings = ScreenLambda3(first, second, third, fourth, fifth, sixth, kind)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (kind == 5) settings.invoke(entry, composer, changed) else super.invoke(scope, entry, composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) =
        CategoryScreen(entry.textArgument("title"), "", entry.textArgument("containerId"), third as () -> Unit, sixth as (Asset) -> Unit)
}
