// Navigation Compose: NavGraphBuilder.composable(route, arguments, deepLinks, content) (u) and
// NavGraphBuilder.navigation(startDestination, route, arguments, deepLinks, builder) (Q), called in compiled form.
package La

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

object i_2 {
    @JvmStatic
    fun u(graph: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?, content: Any, mask: Int) =
        graph.composable(
            route, arguments ?: emptyList(), deepLinks ?: emptyList(),
            content = erased<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content)
        )

    @JvmStatic
    fun Q(graph: NavGraphBuilder, startDestination: String, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?, builder: Any, mask: Int) =
        graph.navigation(
            startDestination, route, arguments ?: emptyList(), deepLinks ?: emptyList(),
            builder = erased<NavGraphBuilder.() -> Unit>(builder)
        )
}

/**
 * A composable lambda object reports the arity of its own invoke, not of the function type it is
 * handed on as, so the cast is left to the erased generic.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T
