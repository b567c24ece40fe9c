// Navigation Compose: NavGraphBuilder.composable(route, arguments, deepLinks, content) as screen, and
// NavGraphBuilder.navigation(startDestination, route, arguments, deepLinks, builder) as destination; the builder and the
// controller under their names, and a navigation from an options step.
package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/** content is a composable lambda object; deepLinks holds NavDeepLinks. */
fun NavGraphBuilder.screen(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<*> = emptyList<NavDeepLink>(),
    content: Any,
) = composable(route, arguments, deepLinks.map { it as NavDeepLink }, content = erased<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content))

/** A nested graph whose builder (content) registers its start destination. */
fun NavGraphBuilder.destination(
    startDestination: String,
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<*> = emptyList<NavDeepLink>(),
    content: Any,
) = navigation(startDestination, route, arguments, deepLinks.map { it as NavDeepLink }, builder = erased<NavGraphBuilder.() -> Unit>(content))

/** A composable lambda object reports the arity of its own invoke, so the cast is left to the erased generic. */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

typealias NavigationController = androidx.navigation.NavController

/** Navigation from an options step: the route, with the options it navigates by. */
class NavigationOptionsBuilder(private val navController: androidx.navigation.NavController) {
    fun navigate(route: String, options: androidx.navigation.NavOptionsBuilder.() -> Unit) = navController.navigate(route, options)
}

typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
