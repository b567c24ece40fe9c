package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** An icon drawn from [resId] (a painter) inside [modifier]. */
@Composable
fun BackgroundBox(resId: Painter, contentDescription: String?, modifier: Modifier) {
    Image(painter = resId, contentDescription = contentDescription, modifier = modifier)
}
