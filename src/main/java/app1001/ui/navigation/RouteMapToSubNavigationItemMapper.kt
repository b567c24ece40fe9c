package app1001.ui.navigation

import app1001.common.domain.model.cms.SubNavigationRoute
import legalpages.HelpPage
import legalpages.TermsPage
import pages.PageRoutes

/**
 * Turns a configured sub-route into a navigation item. A label that names one of the routes the
 * app's navigation graph (AppNavGraph) registers for a page (e.g. "movie") gives that route;
 * another label gives "<label>/<page id>". A route without label or page id gives an empty route.
 */
class RouteMapToSubNavigationItemMapper {
    fun map(route: SubNavigationRoute): NavigationItem {
        val path = if (route.mikaLabel.isEmpty() || route.page.id.isEmpty()) {
            ""
        } else {
            graphRoutes.firstOrNull { fixedPath(it) == route.mikaLabel }
                ?: "${route.mikaLabel}/${route.page.id}"
        }
        return NavigationItem(route.name, "", route.page, false, false, path)
    }

    // The route's path without its arguments, e.g. "movie" for "movie/{assetId}?autoPlay={autoPlay}".
    private fun fixedPath(route: String) = route.substringBefore('?').split('/').filterNot { it.startsWith("{") }.joinToString("/")

    private val graphRoutes = listOf(
        "movie/{assetId}?autoPlay={autoPlay}",
        "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}",
        "program/{channelId}?program={programId}&startTime={start}&endTime={end}",
        "category/{categoryId}?type={categoryType}&title={categoryTitle}",
        PageRoutes.route,
        "my-content",
        "profile/languageSelection",
        TermsPage.route,
        HelpPage.route,
    )
}
