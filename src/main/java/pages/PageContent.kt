package pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.navigation.textArgument
import app.di.EventForwarder
import app1001.common.domain.model.cms.Page
import feature.EpgScreen
import kotlin.jvm.internal.CallableReference
import navigator.AppNavigator
import program.programRoute

/**
 * The content of the category route (kind 0: page, back, open an asset), the about page (kind 10:
 * back, the two legal pages), the TV guide (kind 13: page, open an asset, the play request) and the
 * manage-subscription route (kind 16: the subscription step, back, the package details route).
 * These are app.screens.ScreenComposable's tags 0, 10, 13 and 16; until that file is built, each
 * but the guide shows its title.
 */
class PageContent(private val first: Any?, private val kind: Int, private val second: Any?, private val third: Any?) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        0 -> RouteTitle(entry.textArgument("categoryTitle"))
        13 -> {
            // A programme opens on the navigator that navigateToDetail (second) is bound to.
            val navigator = (second as CallableReference).boundReceiver as AppNavigator
            EpgScreen(first as Page, { navigator.push(programRoute(it)) }, third as EventForwarder)
        }
        10 -> RouteTitle("about")
        else -> RouteTitle("manage_subscription")
    }
}
