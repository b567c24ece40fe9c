package images

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.runtime.Composer
import coil.compose.AsyncImage
import joins.callComposable

/** A picture loaded from its address, in compiled form (the loader's other parameters at their defaults). */
object NetworkImages {
    @Suppress("UNUSED_PARAMETER")
    fun image(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Any?, error: Any?, fallback: Any?,
        onLoading: Any?, onSuccess: Any?, alpha: Float, colorFilter: Any?, filterQuality: Int, onError: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) { AsyncImage(model, contentDescription, modifier ?: Modifier) }
}

/** Kind 4: a picture drawn, then faded from clear at its top into [color] at its bottom. */
class GradientDrawLambda(private val color: Color, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        drawRect(Brush.verticalGradient(listOf(Color.Transparent, color)))
    }
}
