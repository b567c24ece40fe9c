package rows

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app1001.ui.screen.ScreenViewLambda
import joins.callComposable
import joins.color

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

    /**
     * A section header (compiled form): [text] in [color] (packed) with [fontWeight], at most
     * [maxLines] lines of [style]; each parameter whose [defaults] bit is set takes its default
     * (the theme's colour, a 20 sp bold title, one line).
     */
    @Suppress("UNUSED_PARAMETER")
    fun header(
        text: String,
        color: Long,
        style: TextStyle?,
        fontWeight: FontWeight?,
        modifier: Modifier?,
        maxLines: Int,
        minLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        Text(
            text,
            modifier ?: Modifier,
            if (defaults and 2 == 0) color(color) else Color.Unspecified,
            fontWeight = if (defaults and 8 == 0) fontWeight else FontWeight.Bold,
            maxLines = if (defaults and 32 == 0 && maxLines > 0) maxLines else 1,
            style = (if (defaults and 4 == 0) style else null) ?: TextStyle(fontSize = 20.sp),
        )
    }
}
