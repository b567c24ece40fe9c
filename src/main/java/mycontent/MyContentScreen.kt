package mycontent

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import navgraph.screen

/**
 * Registers the my-content page (favourites, downloads, history) with open an asset, back and its
 * sign-in action. Smaller form: the page's title, until the my-content job writes it.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.myContentScreen(page: Page, navigateToDetail: (Asset) -> Unit, upPress: () -> Unit, onAction: () -> Unit) =
    screen("my-content", content = ComposableContent(-853427563, RouteTitleContent(page.title), true))
