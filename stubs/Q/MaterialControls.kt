// Compose material, called in compiled form (colours packed as longs, dp as floats; a parameter whose bit is set in
// defaults takes its default): the progress indicators, linear (L1_2.b) and circular (L1_2.a); IconButton is b1_2.a in MaterialJoins.kt;
// Icon (d1_2.a); the end of nested layout nodes (C1_2.z, one endNode for each true); and l1_2.a, the dropdown menu's
// vertical margin (dp), which the menu's transform origin reads and drops.
package Q

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.color
import androidx.compose.animation.core.MutableTransitionState

private fun given(defaults: Int, bit: Int) = defaults and (1 shl bit) == 0

object L1_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(progress: Float, changed: Int, changed1: Int, color: Long, backgroundColor: Long, composer: Composer, modifier: Modifier?) =
        callComposable(composer) { LinearProgressIndicator(progress, modifier ?: Modifier, color(color), color(backgroundColor)) }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            CircularProgressIndicator(
                if (given(defaults, 0)) modifier ?: Modifier else Modifier,
                if (given(defaults, 1)) color(color) else androidx.compose.material.MaterialTheme.colors.primary,
                if (given(defaults, 2)) strokeWidth.dp else ProgressIndicatorDefaults.StrokeWidth,
            )
        }
}

object d1_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Icon(
                painter, contentDescription,
                if (given(defaults, 2)) modifier ?: Modifier else Modifier,
                if (given(defaults, 3)) color(tint) else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
}

object C1_2 {
    @JvmStatic
    fun z(composer: Composer, vararg nodes: Boolean) = nodes.forEach { if (it) composer.endNode() else composer.endReplaceGroup() }
}

object l1_2 {
    @JvmField val a: Float = 48f

    @JvmStatic
    fun a(
        expandedStates: MutableTransitionState<Boolean>?, transformOriginState: androidx.compose.runtime.MutableState<*>?, scrollState: w.C0_2?, modifier: Modifier,
        content: Function3<*, *, *, *>?, composer: Composer, changed: Int,
    ) = dropdownMenuContent(expandedStates, transformOriginState, scrollState, modifier, content, composer, changed)
}
