package app.asset.ui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Compose names as the card files call them in shrunk form: the colour, type-style and weight
// constants, and the clickable material3 Surface.

/** Compose Color.Transparent. */
internal val Color.Companion.i: Color get() = Color.Transparent

/** Compose Color.Black. */
internal val Color.Companion.b: Color get() = Color.Black

/** material3 Typography.bodyLarge. */
internal val Typography.j: TextStyle get() = bodyLarge

/** material3 Typography.bodySmall. */
internal val Typography.l: TextStyle get() = bodySmall

/** The weight of the app's titles and badges, FontWeight.SemiBold. */
internal val FontWeight.Companion.d: FontWeight get() = SemiBold

/** material3 Surface with onClick. */
@Composable
internal fun ModalSurface(
    modifier: Modifier,
    shape: CornerBasedShape,
    color: Color,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(onClick = onClick, modifier = modifier, shape = shape, color = color, content = content)
}
