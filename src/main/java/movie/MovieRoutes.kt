/*
 * Holds the movie route's argument builders and its deep links.
 */
package movie

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.routeDeepLinks

/** The arguments of the movie route movie/{assetId}?autoPlay={autoPlay}. */
object MovieArguments {
    val assetId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
    /**
     * autoPlay is optional: a link lacking it reads as false.
     */
    val autoPlay: NavArgumentBuilder.() -> Unit = {
        type = NavType.BoolType
        defaultValue = false
    }
}

object MovieRoutes {
    val deepLinks = routeDeepLinks("movie/{assetId}?autoPlay={autoPlay}")
}
