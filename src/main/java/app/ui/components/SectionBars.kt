package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import joins.callComposable
import theme.LocalAppColors
import tv.app1001.android.R

/** The back arrow of a screen's top bar, called in compiled form: a tap runs [onBack]. */
fun BackButton(onBack: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
    IconButton(onBack, Modifier.testTag("back_button")) {
        Icon(painterResource(R.drawable.arrow_left), null, tint = LocalAppColors.current.onSurface)
    }
}

/**
 * A screen's top bar, called in compiled form: [navigationIcon] (composed with the composer) at the start, then
 * [title]. A colour whose bit is set in [defaults] (bits 1 and 2), or left unspecified, is the app's surface and
 * text colour; [actions], [subtitle] and [elevation] (bits 5 to 7) are not drawn by any caller.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TextPanel(
    modifier: Modifier?,
    backgroundColor: Long,
    contentColor: Long,
    navigationIcon: Any?,
    title: String,
    actions: Any?,
    subtitle: Any?,
    elevation: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = callComposable(composer) {
    val colors = LocalAppColors.current
    val icon = navigationIcon as ((Composer, Int) -> Unit)?
    TopAppBar(
        title = { Text(title) },
        modifier = modifier ?: Modifier,
        navigationIcon = icon?.let { { (it as @Composable () -> Unit)() } },
        backgroundColor = if (defaults and 0x2 != 0 || backgroundColor == 0L) colors.surface else Color(backgroundColor.toULong()),
        contentColor = if (defaults and 0x4 != 0 || contentColor == 0L) colors.onSurface else Color(contentColor.toULong()),
    )
}
