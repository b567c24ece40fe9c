/*
 * Forwards the selected item's route with the flag true to the route callback; variant never
 * changes the call.
 */
package app.navigation

import app.menu.MenuItem

internal class RouteSelectionHandler(
    private val onRouteSelected: (String, Boolean) -> Unit,
    private val variant: Int
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when (variant) {
            0 -> onRouteSelected(item.route, true)
            else -> onRouteSelected(item.route, true)
        }
    }
}
