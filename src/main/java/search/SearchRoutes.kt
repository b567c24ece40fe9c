/*
 * Keeps the deep links routeDeepLinks makes for the "search" route.
 */
package search

import app.navigation.routeDeepLinks

object SearchRoutes {
    val deepLinks = routeDeepLinks("search")
}
