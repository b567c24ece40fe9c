package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * How a bottom-bar route opens: the graph's start stays under it with its state saved, the route is not stacked on
 * itself and its own saved state comes back.
 */
object BottomBarRouteConfigurator : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("navigation_destination") { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
