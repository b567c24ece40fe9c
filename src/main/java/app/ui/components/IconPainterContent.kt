/*
 * Draws one icon loaded from a painter resource id inside a button row, sized to iconSize and
 * tinted with the given color.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Button content showing a single icon from a painter resource
 */
@Composable
fun RowScope.IconPainterContent(
    iconRes: Int,
    iconSize: Dp,
    tint: Color,
) {
    // painterResource loads the resource by its id, so iconRes must name a drawable or vector
    // resource that exists.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "icon",
        modifier = Modifier.size(iconSize),
        tint = tint,
    )
}
