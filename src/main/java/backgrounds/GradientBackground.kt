/*
 * Draws a box filled with a vertical gradient between two packed colours, with the content inside,
 * as a restartable compiled-form composable.
 */
package backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.ui.components.TextStyleLambda
import joins.callComposable
import joins.color
import lambdas.ComposableContent

/** A box over a vertical gradient from [colorStart] to [colorEnd] (packed colours), holding [content]. */
object GradientBackground {
    fun box(modifier: Modifier, colorStart: Long, colorEnd: Long, content: ComposableContent, composer: Composer, changed: Int) {
        // The group started here must be ended after the content so the composer's groups stay
        // balanced.
        val group = composer.startRestartGroup(-1360181208)
        callComposable(group) {
            Box(modifier.background(Brush.verticalGradient(listOf(color(colorStart), color(colorEnd))))) {
                content.invoke(currentComposer, 0)
            }
        }
        // When a restart scope exists, it gets a TextStyleLambda built from the same arguments to
        // rerun this call.
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(TextStyleLambda(modifier, colorStart, colorEnd, content, changed) as (Composer, Int) -> Unit)
    }
}
