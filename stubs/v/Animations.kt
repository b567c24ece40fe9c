// Compose animation: animateDpAsState (h_2.a, compiled form), tween (e_2.s: duration, delay, easing; bit 2 of
// defaults leaves the easing at its default) and an animation spec (C_2).
package v

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import joins.callComposable

object h_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(target: Dp, spec: AnimationSpec<*>, label: String?, composer: Composer, changed: Int, defaults: Int): State<Dp> =
        callComposable(composer) { animateDpAsState(target, spec as AnimationSpec<Dp>) }
}

object e_2 {
    @JvmStatic
    fun s(duration: Int, delay: Int, easing: Easing?, defaults: Int): AnimationSpec<Any?> =
        tween(duration, delay, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}

typealias C_2 = AnimationSpec<*>
