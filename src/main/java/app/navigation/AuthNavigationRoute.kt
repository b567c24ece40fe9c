/*
 * Builds auth and subscription navigation routes from three untyped arguments, one route per
 * variant, and hands each route to the shared navigator. Variants 0 to 2 read an asset id, a
 * proceed-to-subscription flag and a back-to-content-details flag. They fill a route template's
 * placeholders with String.replace, then call navigate with false. Variant 3 takes the same three
 * values but lets SignInRoutes.builder build the route and navigates through the navController
 * with transition options. Any other variant reads a package code, a source and a subscription id
 * instead.
 */
package app.navigation

import options.SwitchRow
import app.ui.main.ComposableLambda
import app.ui.main.NavigationEvents
import routes.SignInRoutes
import kotlin.jvm.functions.Function3

class AuthNavigationRoute(
    private val navigator: ComposableLambda,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // The caller must pass arguments that fit the chosen variant's casts; a value of another
        // type, or null for a non-null cast, throws before any navigation happens.
        when (variant) {
            0 -> {
                val assetId = p1 as String
                val proceedToSubscription = p2 as Boolean
                val backToContentDetails = p3 as Boolean
                // Placeholders are swapped one after another, with the asset id inserted as given,
                // so asset id "42", true and false yield
                // create-password/?proceed_to_subscription=true&back_to_content_details=false&asset_id=42.
                navigator.navigate(
                    route =
                        "create-password/?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                            .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                            .replace("{back_to_content_details}", backToContentDetails.toString())
                            .replace("{asset_id}", assetId),
                    false,
                )
            }
            1 -> {
                val assetId = p1 as String
                val proceedToSubscription = p2 as Boolean
                val backToContentDetails = p3 as Boolean
                navigator.navigate(
                    route =
                        "reset-password?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                            .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                            .replace("{back_to_content_details}", backToContentDetails.toString())
                            .replace("{asset_id}", assetId),
                    false,
                )
            }
            2 -> {
                val assetId = p1 as String
                val proceedToSubscription = p2 as Boolean
                val backToContentDetails = p3 as Boolean
                navigator.navigate(
                    route =
                        "reset-password-success?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
                            .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                            .replace("{back_to_content_details}", backToContentDetails.toString())
                            .replace("{asset_id}", assetId),
                    false,
                )
            }
            3 -> {
                val assetId = p1 as String
                val proceedToSubscription = p2 as Boolean
                val backToContentDetails = p3 as Boolean
                val route = SignInRoutes.builder.build(assetId, proceedToSubscription, backToContentDetails)
                // Unlike the other branches, this one bypasses navigator.navigate and calls the
                // navController directly, passing the options SwitchRow.sus makes from
                // NavigationEvents.transition.
                navigator.navController.navigate(
                    route,
                    SwitchRow.sus(NavigationEvents.transition),
                )
            }
            else -> {
                // Both numbers go through Number.toInt, so an Int or a Long argument is accepted;
                // a Long beyond the Int range is truncated by toInt.
                val packageCode = (p1 as Number).toInt()
                val subscriptionSource = p2 as String
                val subscriptionId = (p3 as Number).toInt()
                navigator.navigate(
                    route =
                        "subscription_package_details/{package_code}/{subscription_source}/{subscription_id}"
                            .replace("{package_code}", packageCode.toString())
                            .replace("{subscription_source}", subscriptionSource)
                            .replace("{subscription_id}", subscriptionId.toString()),
                    false,
                )
            }
        }
    }
}
