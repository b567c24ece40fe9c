// Compose foundation: Image (a_2.b) with a painter, or in compiled form.
package l4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    @Composable
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
        Image(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)

    /**
     * The changed flags are not passed on, unlike the compiled Image, whose changed flags decide
     * when it can skip recomposing.
     */
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: androidx.compose.ui.Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = joins.compiledImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, default)
}
