/*
 * Draws the close icon with its accessibility label and theme tint, used as the content of the
 * player options close button.
 */
package app.player.options

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.ui.resources.PainterResources
import app.ui.strings.StringResources
import app.ui.theme.AppColorsLocal
import tv.app1001.android.R

/**
 * The suppression silences the warning that inlining a function without lambda parameters brings
 * no benefit.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
inline fun CloseButtonContent() {
    Icon(
        painter = PainterResources.painterResource(R.drawable.close),
        contentDescription = StringResources.stringResource(R.string.close),
        tint = AppColorsLocal.current.iconTint)
}
