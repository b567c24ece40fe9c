package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.navigation.RouteComposable
import app.ui.screens.ScreenContentLambda

/**
 * The content of the downloads route (kind 9, with the play request), the matches route (kind 16,
 * with back) and a subscription package's details (kind 21, with back), as NavHost calls a route's
 * content (with its scope): the first-commit ScreenContentLambda of that kind, which composes the
 * route's screen from its back stack entry.
 */
class ValueContent(private val value: Any?, private val kind: Int) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) {
        val content = remember(value, kind) { ScreenContentLambda(value, kind) }
        content(entry, currentComposer, 0)
    }
}
