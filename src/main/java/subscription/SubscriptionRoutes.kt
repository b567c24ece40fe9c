package subscription

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.routeDeepLinks

/** The subscription graph subscription?assetId={assetId}. */
object SubscriptionRoutes {
    val arguments = listOf(
        navArgument("assetId") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
}

/** The subscription graph opened from a link: subscription_deeplink?userId={userId}. */
object SubscriptionDeepLinkRoutes {
    val arguments = listOf(
        navArgument("userId") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
    val deepLinks = routeDeepLinks("subscription?userId={userId}")
}

/** subscription_package_details/{package_code}/{subscription_source}/{subscription_id}. */
object PackageDetailsRoutes {
    val arguments = listOf(
        navArgument("package_code") { type = NavType.IntType },
        navArgument("subscription_source") { type = NavType.StringType },
        navArgument("subscription_id") { type = NavType.IntType },
    )
}
