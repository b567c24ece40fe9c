package app.ui.theme

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A screen's surface in the theme's background, its texts in the theme's surface text colour. */
@Composable
fun AppSurface(content: @Composable () -> Unit) =
    Surface(color = AppTheme.colors.background, contentColor = AppTheme.colors.onSurface, content = content)

/** The theme's sizes of the guide. */
object Dimens {
    /** The day tabs' height. */
    val tabsHeight = 48.dp
}
