/*
 * Declares the show route's arguments, a required asset id and four optional query values with
 * defaults, along with the deep links built from the same pattern.
 */
package show

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.routeDeepLinks

/** The show route show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}. */
object ShowRoutes {
    val arguments = listOf(
        navArgument("assetId") { type = NavType.StringType },
        navArgument("seasonId") {
            type = NavType.StringType
            // A missing season arrives as an empty string, not null. For example, show/42 gives
            // seasonId "", episodeId "", and autoPlay and comingSoon false.
            defaultValue = ""
        },
        navArgument("episodeId") {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument("autoPlay") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument("comingSoon") {
            type = NavType.BoolType
            defaultValue = false
        },
    )
    val deepLinks = routeDeepLinks("show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}")
}
