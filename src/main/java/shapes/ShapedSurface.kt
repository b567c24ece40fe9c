/*
 * Draws an empty material3 surface of the given shape, with colours unpacked from Long values, a
 * 1dp outline and a shadow. The drawing runs inside a restart group so that this call can be
 * redrawn on its own.
 */
package shapes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.components.ShapeColorLambda
import joins.callComposable
import joins.color
import material.SurfaceOptions

/**
 * An empty surface of [shape]: its container colour, an outline of [borderColor] and a shadow of
 * [elevation] dp; a disabled one is faded.
 */
object ShapedSurface {
    @Suppress("UNUSED_PARAMETER")
    fun surface(
        options: SurfaceOptions?,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        borderColor: Long,
        elevation: Float,
        composer: Composer,
        changed: Int,
    ) {
        // This is paired with endRestartGroup below, and the number is this group's key in the
        // composition.
        val group = composer.startRestartGroup(1772356395)
        callComposable(group) {
            // When disabled, alpha 0.38 is applied after the caller's modifier. Elevation is read
            // as dp, so 4f gives a 4dp shadow.
            Surface(
                if (enabled) modifier else modifier.alpha(0.38f),
                shape,
                color(containerColor),
                color(contentColor),
                shadowElevation = elevation.dp,
                border = BorderStroke(1.dp, color(borderColor)),
            ) { Box(Modifier) }
        }
        // A scope comes back only when the group may recompose. The lambda keeps every argument,
        // so a redraw repeats this exact call.
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(
            ShapeColorLambda(options, modifier, enabled, shape, containerColor, contentColor, borderColor, elevation, changed)
                as (Composer, Int) -> Unit,
        )
    }
}
