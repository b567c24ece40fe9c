package search

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app1001.common.domain.model.Asset

/**
 * The search route's content (app.screens.ScreenComposable's tag 15, which is not in the build
 * yet): the search screen over the route's view model, opening a result's details route.
 */
class SearchRouteContent(private val openDetail: (Asset) -> Unit) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = SearchScreen(hiltViewModel(entry), openDetail)
}
