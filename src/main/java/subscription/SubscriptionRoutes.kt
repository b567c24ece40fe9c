package subscription

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.actions.NavConfigurator

/*
 * The subscription graph's routes: their arguments and deep links are built by the first-commit
 * NavConfigurator's steps.
 */

@Suppress("UNCHECKED_CAST")
private fun argument(step: NavConfigurator) = step as NavArgumentBuilder.() -> Unit

@Suppress("UNCHECKED_CAST")
private fun link(step: NavConfigurator) = step as NavDeepLinkDslBuilder.() -> Unit

/** The subscription graph subscription?assetId={assetId}. */
object SubscriptionRoutes {
    val arguments = listOf(navArgument("assetId", argument(NavConfigurator.CONFIG_3)))
}

/** The subscription graph opened from a link: subscription_deeplink?userId={userId}. */
object SubscriptionDeepLinkRoutes {
    val arguments = listOf(navArgument("userId", argument(NavConfigurator.CONFIG_0)))
    val deepLinks = listOf(navDeepLink(link(NavConfigurator.CONFIG_1)), navDeepLink(link(NavConfigurator.CONFIG_2)))
}

/** subscription_package_details/{package_code}/{subscription_source}/{subscription_id}. */
object PackageDetailsRoutes {
    val arguments = listOf(
        navArgument("package_code", argument(NavConfigurator.CONFIG_4)),
        navArgument("subscription_source", argument(NavConfigurator.CONFIG_5)),
        navArgument("subscription_id", argument(NavConfigurator.CONFIG_6)),
    )
}
