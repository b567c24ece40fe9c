package appbar

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import joins.callComposable
import theme.AppColors

/**
 * A screen's top bar in compiled form: its navigation icon (a composable lambda object) and its title, in the app's
 * colours unless colours are given (a set bit of [defaults] takes the default: bit 0 modifier, 1 and 2 the colours).
 */
object TopBars {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun bar(
        modifier: Modifier?,
        backgroundColor: Long,
        contentColor: Long,
        navigationIcon: Any?,
        title: String?,
        actions: Any?,
        windowInsets: Any?,
        elevation: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        val colors = AppColors.current
        val icon = navigationIcon as ((Composer, Int) -> Unit)?
        TopAppBar(
            title = { Text(title.orEmpty()) },
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            navigationIcon = icon?.let { { it(currentComposer, 0) } },
            backgroundColor = if (defaults and 2 != 0) colors.background else Color(backgroundColor.toULong()),
            contentColor = if (defaults and 4 != 0) colors.primaryText else Color(contentColor.toULong()),
        )
    }
}
