// Navigation Compose: NavGraphBuilder.composable(route, ..., content), content a composable lambda object.
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import navgraph.screen

/**
 * Takes content as Any, unlike Navigation Compose's typed composable lambda.
 */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: Any,
) = screen(route, arguments, deepLinks, content)
