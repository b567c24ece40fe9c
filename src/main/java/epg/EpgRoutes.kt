/*
 * Exposes the guide route's deep links, built by routeDeepLinks from "epg".
 */
package epg

import app.navigation.routeDeepLinks

object EpgRoutes {
    val deepLinks = routeDeepLinks("epg")
}
