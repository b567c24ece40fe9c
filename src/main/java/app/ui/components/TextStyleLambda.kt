/*
 * Function object that renders GradientBackground.box with its captured modifier, two colors and
 * content. It uses the first argument as the Composer and ignores the second.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import backgrounds.GradientBackground
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import runtime.ComposeUpdates

class TextStyleLambda(
    val modifier: Modifier,
    val colorStart: Long,
    val colorEnd: Long,
    val textStyle: ComposableContent,
    val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any, Any, Any?> {
    /**
     * changedFlags gets bit 0 set before updateChangedFlags; for example, 0 becomes 1.
     */
    override fun invoke(p1: Any, p2: Any): Any = GradientBackground.box(
        modifier,
        colorStart,
        colorEnd,
        textStyle,
        p1 as Composer,
        ComposeUpdates.updateChangedFlags(changedFlags or 1)
    )
}
