package app1001.ui.navigation

import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import legalpages.HelpPage
import legalpages.TermsPage

/**
 * Turns a configured main-menu entry into a navigation item, routed as the app's navigation graph
 * (AppNavGraph) registers its page's template, e.g. "page/<page id>" for a home page. A hidden page
 * or a page without id gives an empty route.
 */
class NavMenuToNavigationItemMapper {
    fun map(menu: TopNavigationMenu): NavigationItem {
        val route = if (menu.page.id.isEmpty() || !menu.page.visible) "" else routeOf(menu.page)
        return NavigationItem(menu.name, menu.image, menu.page, menu.premium, false, route)
    }

    private fun routeOf(page: Page): String = when (page.template) {
        Page.Template.EPG -> "epg"
        Page.Template.DOWNLOADS -> "downloads"
        Page.Template.SETTINGS -> "app_settings"
        Page.Template.MY_CONTENT -> "my-content"
        Page.Template.PROFILE -> "profile_destination"
        Page.Template.LANGUAGE_SELECTOR -> "profile/languageSelection"
        Page.Template.TERMS_AND_COND -> TermsPage.route.replace("{pageId}", page.id)
        Page.Template.HELP -> HelpPage.route.replace("{pageId}", page.id)
        else -> "page/${page.id}"
    }
}
