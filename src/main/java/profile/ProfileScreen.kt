package profile

import androidx.navigation.NavGraphBuilder
import app.navigation.RouteTitleContent
import app1001.common.domain.model.cms.Page
import composition.ComposableContent
import navgraph.screen
import session.SessionState

/**
 * Registers the profile page with back, its entries' action, the language change and the account
 * action. Smaller form: the page's title, until the settings job writes it (app.settings.ui.ScreenBuilder
 * kind 9 registers the same route with app.profile.ProfileContent).
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.profileScreen(
    page: Page,
    upPress: () -> Unit,
    action: () -> Unit,
    profileState: SessionState,
    accountAction: () -> Unit,
) = screen("profile_destination", content = ComposableContent(-1119166127, RouteTitleContent(page.title), true))
