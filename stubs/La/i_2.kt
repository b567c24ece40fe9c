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
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun u(graph: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?, content: Any, mask: Int) =
        graph.composable(
            route, arguments ?: emptyList(), deepLinks ?: emptyList(),
            content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Q(graph: NavGraphBuilder, startDestination: String, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?, builder: Any, mask: Int) =
        graph.navigation(
            startDestination, route, arguments ?: emptyList(), deepLinks ?: emptyList(),
            builder = builder as NavGraphBuilder.() -> Unit
        )
}
