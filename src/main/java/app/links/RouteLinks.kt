/*
 * Builds deep links for one route: six fixed links from the route with codes 1 through 6, then one
 * link with code 7 for each custom entry, kept in input order.
 */
package app.links

import app.ui.text.ColoredTextKt
import app1001.ui.screen.ScreenActionLambda

object RouteLinks {
    @JvmStatic
    fun buildRouteLinks(route: String, customLinks: List<String>): ArrayList<Any> {
        val initialLinks = arrayListOf<Any>(
            ColoredTextKt.buildDeepLink(ScreenActionLambda(route, 1)),
            ColoredTextKt.buildDeepLink(ScreenActionLambda(route, 2)),
            ColoredTextKt.buildDeepLink(ScreenActionLambda(route, 3)),
            ColoredTextKt.buildDeepLink(ScreenActionLambda(route, 4)),
            ColoredTextKt.buildDeepLink(ScreenActionLambda(route, 5)),
            ColoredTextKt.buildDeepLink(ScreenActionLambda(route, 6)),
        )
        // An empty customLinks list leaves only the six fixed links.
        val customLinks = customLinks.map { ColoredTextKt.buildDeepLink(ScreenActionLambda(it, 7)) }

        initialLinks.addAll(customLinks)
        return initialLinks
    }
}
