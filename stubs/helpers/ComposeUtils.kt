// Compose and Navigation in compiled form: a velocity packed from its axes, and the older navigation's
// composable(route, arguments, deepLinks, content) whose content takes the back stack entry (not the animated scope).
package helpers

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object ComposeUtils {
    fun velocity(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** A set bit of [defaults] leaves its parameter at its default (bit 2 the arguments, bit 3 the deep links). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, deepLinks: List<*>?, content: Any, defaults: Int) {
        builder.composable(route, (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>, (deepLinks ?: emptyList<NavDeepLink>()) as List<NavDeepLink>) { entry ->
            (content as ComposableLambda).invoke(entry, currentComposer, 0)
        }
    }
}
