// Coil: AsyncImage in compiled form (a): the model (a picture's URL), the modifier and the content scale; the rest at
// coil's defaults.
package E5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import joins.callComposable

object p {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        model: Any?, modifier: Modifier?, placeholder: Any?, error: Any?, fallback: Any?, contentScale: ContentScale, alpha: Float,
        colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, changed: Int,
    ) = callComposable(composer) { AsyncImage(model, null, modifier ?: Modifier, contentScale = contentScale) }
}
