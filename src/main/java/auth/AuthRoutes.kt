/*
 * Declares the navigation arguments, routes and deep links for the sign-in graph, the automatic
 * sign-in link and the environment switch link. Each object's argument list matches the
 * placeholders in its route or deep-link pattern, and the defaults let a link that leaves out
 * query parameters still match.
 */
package auth

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.routeDeepLinks

/** The sign-in graph sign-in?proceed_to_subscription={..}&back_to_content_details={..}&asset_id={..}. */
object SignInRoutes {
    /**
     * The two flags default to false and the asset id to an empty string, so a plain sign-in with
     * no query still fills every placeholder.
     */
    val arguments = listOf(
        navArgument("proceed_to_subscription") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument("back_to_content_details") {
            type = NavType.BoolType
            defaultValue = false
        },
        navArgument("asset_id") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
    /** The sign-in graph's route. */
    const val route = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
    val deepLinks = routeDeepLinks("sign-in")
    val builder = Builder

    object Builder {
        /**
         * Fills each placeholder by plain text replacement, with no encoding: build("42", true,
         * false) gives
         * sign-in?proceed_to_subscription=true&back_to_content_details=false&asset_id=42.
         */
        fun build(assetId: String, proceedToSubscription: Boolean, backToContentDetails: Boolean): String =
            route.replace("{proceed_to_subscription}", proceedToSubscription.toString())
                .replace("{back_to_content_details}", backToContentDetails.toString())
                .replace("{asset_id}", assetId)
    }
}

/** The automatic sign-in link auto-login?code={code}. */
object MagicSignInRoutes {
    val arguments = listOf(
        navArgument("code") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
    val deepLinks = routeDeepLinks("auto-login?code={code}")
}

/** The environment switch link env-switch?api_secret_key={..}&tv1001_app_key={..}&mw_base_url={..}. */
object EnvSwitchRoutes {
    /**
     * All three keys default to empty, so a link may leave any of them out.
     */
    val arguments = listOf(
        navArgument("api_secret_key") {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument("tv1001_app_key") {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument("mw_base_url") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
    val deepLinks = routeDeepLinks("env-switch?api_secret_key={api_secret_key}&tv1001_app_key={tv1001_app_key}&mw_base_url={mw_base_url}")
}
