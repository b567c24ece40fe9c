package pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.textArgument
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import catalog.CategoryScreen

/**
 * The content of the category route (kind 0: page, back, open an asset), the about page (kind 10:
 * back, the two legal pages), the TV guide (kind 13: page, open an asset, the play request) and the
 * manage-subscription route (kind 16: the subscription step, back, the package details route).
 * These are app.screens.ScreenComposable's tags 0, 10, 13 and 16; until that file is built, the
 * category route shows the category page and the others their titles.
 */
class PageContent(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : RouteComposable() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        0 -> CategoryScreen(entry.textArgument("categoryTitle"), entry.textArgument("categoryId"), "", third as (Asset) -> Unit)
        13 -> RouteTitle((first as Page).title)
        10 -> RouteTitle("about")
        else -> RouteTitle("manage_subscription")
    }
}
