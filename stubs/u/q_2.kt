// Compose animation: expandVertically (a, in its default-arguments form) and shrinkVertically (d).
package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.unit.IntSize

/**
 * a ignores the defaults mask: any non-null spec is used.
 */
object q_2 {
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<IntSize>?, defaults: Int): EnterTransition =
        if (animationSpec == null) expandVertically() else expandVertically(animationSpec)

    @JvmStatic
    fun d(): ExitTransition = shrinkVertically()
}
