// Compose animation: fadeIn/fadeOut, expandVertically/shrinkVertically and scaleIn/scaleOut, called in compiled
// form (trailing default mask and marker where the call site passes them).
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically as animExpandVertically
import androidx.compose.animation.fadeIn as animFadeIn
import androidx.compose.animation.fadeOut as animFadeOut
import androidx.compose.animation.scaleIn as animScaleIn
import androidx.compose.animation.scaleOut as animScaleOut
import androidx.compose.animation.shrinkVertically as animShrinkVertically
import androidx.compose.ui.Alignment

object Transitions {
    /** fadeIn() with its defaults (mask 3: animationSpec and initialAlpha default). */
    fun fadeIn(mask: Int, marker: Any?): EnterTransition = animFadeIn()

    /** fadeOut() with its defaults (mask 3: animationSpec and targetAlpha default). */
    fun fadeOut(mask: Int, marker: Any?): ExitTransition = animFadeOut()

    /** expandVertically(expandFrom = [expandFrom]); mask 13 leaves the other parameters at their defaults. */
    fun expandVertically(expandFrom: Alignment.Vertical, mask: Int): EnterTransition =
        animExpandVertically(expandFrom = expandFrom)

    fun shrinkVertically(): ExitTransition = animShrinkVertically()

    /** scaleIn(initialScale = [initialScale]); mask 1 leaves animationSpec at its default. */
    fun scaleIn(initialScale: Float, mask: Int): EnterTransition = animScaleIn(initialScale = initialScale)

    fun scaleOut(): ExitTransition = animScaleOut()
}
