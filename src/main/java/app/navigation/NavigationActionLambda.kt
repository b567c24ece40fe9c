/*
 * Packs seven navigation actions into one function object, chosen by an integer code. Codes 0 and
 * 1 query the nav controller, codes 2 to 5 navigate to the sign-in or language route, and any
 * other code goes to the templated sign-in route.
 */
package app.navigation

class NavigationActionLambda(
    val navigationState: NavigationStateHolder,
    val action: Int,
) : () -> Any? {
    /**
     * The return type is Any? because the branches return a Boolean, a back stack entry, or
     * whatever the navigate calls return. Only code 3 saves the back stack.
     */
    override fun invoke(): Any? {
        return when (action) {
            // NavController.graph throws if no graph has been set, so code 0 needs a graph set
            // first. A graph with at least one destination gives true.
            0 -> navigationState.navController.graph.nodes.size() != 0
            1 -> navigationState.navController.currentBackStackEntry
            2 -> navigationState.navigate(
                route = "sign-in_destination",
                saveBackStack = false
            )

            3 -> navigationState.navigate(
                route = "language",
                saveBackStack = true
            )

            4 -> navigationState.navigate(
                route = "sign-in_destination",
                saveBackStack = false
            )

            5 -> navigationState.navigate(
                route = "language",
                saveBackStack = false
            )

            else -> navigationState.navigateTo(
                "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
            ) {
                // Keeps a second copy of the destination off the back stack when it is already on
                // top.
                launchSingleTop = true
            }
        }
    }
}
