package app1001.ui.navigation

import app1001.common.domain.model.cms.SubNavigationRoute

/**
 * Turns a configured sub-route into a navigation item routed by its label, e.g. "view-all/<page
 * id>". A route without label or page id gives an empty route.
 */
class RouteMapToSubNavigationItemMapper {
    fun map(route: SubNavigationRoute): NavigationItem {
        val path = if (route.mikaLabel.isEmpty() || route.page.id.isEmpty()) "" else "${route.mikaLabel}/${route.page.id}"
        return NavigationItem(route.name, "", route.page, false, false, path)
    }
}
