// Stand-in for Lottie's LottieAnimation composable (Lottie is not served), called in compiled form: draws a plain
// placeholder, one solid circle that grows with the progress, once a composition is there. No real Lottie engine.
package app.animation.view

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.animation.core.AnimationComposition
import joins.callComposable

object AnimationView {
    fun render(
        composition: AnimationComposition?,
        progress: () -> Any?,
        modifier: Modifier,
        outlineMasksAndMattes: Boolean,
        applyOpacityToLayers: Boolean,
        enableMergePaths: Boolean,
        renderMode: Int,
        maintainOriginalImageBounds: Boolean,
        dynamicProperties: Any?,
        alignment: Any?,
        contentScale: Any?,
        clipToCompositionBounds: Boolean,
        fontMap: Any?,
        asyncUpdates: Int,
        safeMode: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        callComposable(composer) {
            Canvas(modifier) {
                if (composition != null) {
                    val fraction = (progress() as Number).toFloat().coerceIn(0f, 1f)
                    drawCircle(Color.White, radius = size.minDimension / 8f * (0.5f + fraction / 2f))
                }
            }
        }
    }
}
