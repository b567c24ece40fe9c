package app.navigation

import app.ui.main.ComposableLambda

/** The subscription's bottom routes a package opens its details in. */
enum class BottomRoute {
    ROUTE_BOTTOM_2,
    ROUTE_BOTTOM_3,
    ROUTE_BOTTOM_4,
    ROUTE_BOTTOM_6,
    ROUTE_BOTTOM_8,
}

/**
 * The subscription step: a signed-in user goes to the subscription graph, a user who is not signed
 * in to sign-in first, on to the subscription after. [packageType] is the user's premium content
 * type, which the subscription graph reads itself, and [source] the route the step was taken from.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposableLambda.navigateToSubscription(packageType: Int, isLoggedIn: Boolean, source: String = "subscription_destination") =
    push(
        if (isLoggedIn) {
            "subscription_destination"
        } else {
            "sign-in?proceed_to_subscription=true&back_to_content_details=false&asset_id="
        },
    )

/** A package's details, opened from the bottom route [route]. */
fun ComposableLambda.navigateToBottomRoute(packageCode: Int, route: BottomRoute) =
    push("subscription_package_details/$packageCode/${route.name.lowercase()}/0")
