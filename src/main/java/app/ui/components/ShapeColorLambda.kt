/*
 * Function object that renders ShapedSurface.surface with the captured options, shape, colors and
 * elevation. It uses the first argument as the Composer and ignores the second.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import material.SurfaceOptions
import runtime.ComposeUpdates
import shapes.ShapedSurface

class ShapeColorLambda(
    private val options: SurfaceOptions?,
    val modifier: Modifier, val enabled: Boolean, val shape: Shape,
    val containerColor: Long, val contentColor: Long, val borderColor: Long,
    val elevation: Float, val changedFlags: Int
) : Lambda<Any?>(2), Function2<Any, Any, Any?> {
    /**
     * options may be null and is passed on as is. changedFlags has bit 0 set before
     * updateChangedFlags, so 4 becomes 5.
     */
    override fun invoke(p1: Any, p2: Any): Any = ShapedSurface.surface(
        options,
        modifier,
        enabled,
        shape,
        containerColor,
        contentColor,
        borderColor,
        elevation,
        p1 as Composer,
        ComposeUpdates.updateChangedFlags(changedFlags or 1)
    )
}
