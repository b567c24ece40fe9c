package app1001.ui.navigation

import app1001.common.domain.model.cms.TopNavigationMenu

/**
 * Turns a configured main-menu entry into a navigation item. A hidden page or a page without id
 * gives an empty route.
 */
class NavMenuToNavigationItemMapper {
    fun map(menu: TopNavigationMenu): NavigationItem {
        val route = if (menu.page.id.isEmpty() || !menu.page.visible) "" else "page/${menu.page.id}"
        return NavigationItem(menu.name, menu.image, menu.page, menu.premium, false, route)
    }
}
