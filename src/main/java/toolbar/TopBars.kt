package toolbar

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.color
import theme.LocalAppColors

/**
 * The screens' top bar in compiled form: its height, and a bar with its navigation icon and its title (a set bit of
 * the defaults mask leaves that parameter at its default: no modifier, the app's text colour, no actions, no elevation).
 */
object TopBars {
    val height = 56.dp

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun topBar(
        modifier: Modifier?, backgroundColor: Color, contentColor: Long, navigationIcon: Any?, title: String, actions: Any?,
        titleStyle: Any?, elevation: Long, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        TopAppBar(
            { Text(title) },
            modifier ?: Modifier,
            (navigationIcon as ((Composer, Int) -> Unit)?)?.let { { it(currentComposer, 0) } },
            backgroundColor = backgroundColor,
            contentColor = if (defaults and 4 != 0) LocalAppColors.current.onSurface else color(contentColor),
            elevation = 0.dp,
        )
    }
}
