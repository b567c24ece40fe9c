package profile

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.RouteComposable
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import navgraph.screen
import session.SessionState
import subscription.ui.ProfileScreen

/**
 * Registers the profile page: the first-commit ProfileScreen over the page's entries (its navigation
 * menus), with back; an entry's tap is the screen's effect, which runs [action] (the graph's language
 * entry). Nothing tells what the profile's session state and account action are for here.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.profileScreen(
    page: Page,
    upPress: () -> Unit,
    action: () -> Unit,
    profileState: SessionState,
    accountAction: () -> Unit,
) = screen("profile_destination", content = ComposableContent(-1119166127, ProfileRoute(page, upPress, action), true))

private class ProfileRoute(private val page: Page, private val upPress: () -> Unit, private val action: () -> Unit) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) =
        ProfileScreen(page, viewModel(viewModelStoreOwner = entry) { ProfileViewModel(page.navigationMenus.map { it.name }) }, upPress, action)
}
