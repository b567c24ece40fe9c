// Compose animation: fadeIn(animationSpec, initialAlpha) with its defaults mask (bit 0 the spec, bit 1 the alpha) and
// fadeOut(), as compiled code calls them.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object Fades {
    fun fadeIn(initialAlpha: Float, defaults: Int): EnterTransition = fadeIn(initialAlpha = if (defaults and 2 != 0) 0f else initialAlpha)

    fun fadeOut(): ExitTransition = androidx.compose.animation.fadeOut()
}
