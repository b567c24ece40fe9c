/*
 * Provides two details-screen buttons. One is a filled text button on ActionButtonContent,
 * coloured from the theme's accent. The other is a round icon button, built by hand from a
 * clipped, bordered and clickable Box.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButtonContent
import theme.AppColorsLocal

/**
 * A filled text button of the details screens (the first-commit ActionButtonContent); a disabled one
 * is dimmed and takes no taps.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    fontSize: TextUnit = TextUnit.Unspecified,
    tag: String = "",
) {
    val colors = AppColorsLocal.current
    // heightIn keeps the button at least 48 dp tall but lets it grow. The tag is always set as a
    // test tag, even when it is the empty default. The fontSize parameter is not passed on.
    ActionButtonContent(
        text, modifier.heightIn(min = 48.dp).testTag(tag), isEnabled, false, false, colors.accent, Color.White, null, ButtonDefaults.elevation(),
        Color.White, text, onClick,
    )
}

/** A round button showing the drawable [asset], with [border]. */
@Composable
fun RoundIconButton(
    modifier: Modifier = Modifier,
    asset: Int,
    border: BorderStroke,
    onClick: () -> Unit,
    backgroundColor: Color = Color.Transparent,
    iconTint: Color = Color.White,
) {
    // The order of the modifiers matters. clip comes before background so the fill stays inside
    // the circle, border traces the same circle, and clickable comes after clip so the tap ripple
    // is clipped to the circle as well.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .border(border, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 24 dp icon sits centred inside the 48 dp box and is tinted with iconTint. It has no
        // content description.
        Icon(painterResource(asset), contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
    }
}
