package rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app1001.ui.screen.ScreenViewLambda

/**
 * The screen-view tracking the error dialogs use: while the screen is in the composition it has
 * been logged once, as a "screen.view" event with its title and type (ScreenViewLambda kind 0).
 */
object SwitchRow {
    @Composable
    fun trackScreen(screenTitle: String, screenType: String) {
        val screenView = ScreenViewLambda(screenTitle, screenType, 0)
        DisposableEffect(screenTitle, screenType) { screenView(this) as DisposableEffectResult }
    }

    /**
     * Adds the nested graph [route] that starts at [startDestination], its routes added by
     * [content] (Navigation's navigation(), called in compiled form; no [arguments] is none).
     */
    @Suppress("UNUSED_PARAMETER")
    fun addRoute(
        builder: NavGraphBuilder,
        startDestination: String,
        route: String,
        arguments: List<NamedNavArgument>?,
        deepLinks: List<NavDeepLink>,
        content: (Any?) -> Any?,
        defaults: Int,
    ) = builder.navigation(startDestination, route, arguments ?: emptyList(), deepLinks) { content(this) }
}
