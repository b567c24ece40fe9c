/*
 * Exposes the downloads route's deep links, built by routeDeepLinks from "downloads".
 */
package downloads

import app.navigation.routeDeepLinks

object DownloadsRoutes {
    val deepLinks = routeDeepLinks("downloads")
}
