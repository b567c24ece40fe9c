package app1001.ui.screen

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import navgraph.screen

/** Navigation Compose's composable(route, ...) called in compiled form; no arguments or deep links is none. */
object SwitchRow {
    @Suppress("UNUSED_PARAMETER")
    fun addDestination(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        deepLinks: List<NavDeepLink>?,
        content: Any,
        defaults: Int,
    ) = builder.screen(route, arguments ?: emptyList(), deepLinks ?: emptyList<NavDeepLink>(), content)
}
