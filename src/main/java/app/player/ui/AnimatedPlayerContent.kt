/*
 * Composes the player bar inside an animated-visibility block. The visibility scope and the
 * changed flags are never read, and every field is only passed on.
 */
package app.player.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope

/**
 * Animated visibility content: a surface holding the player bar.
 */
class AnimatedPlayerContent(
    val modifier: Modifier,
    val backgroundColor: Long,
    val contentColor: Long,
    val player: nf.s_2,
    val context: Context,
    val callbacks: ActionListener,
    val primaryColor: Long,
    val secondaryColor: Long,
    val state: MutableState<Any?>,
    val scope: Se.H_2
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Kind 1 makes PlayerContent wrap itself as kind 0 under a left-to-right direction. Here
        // contentColor becomes that instance's accentColor.
        val content = f0.c_2.e(
            1514041456, composer,
            PlayerContent(player, context, callbacks, primaryColor, secondaryColor, state, contentColor, scope, 1)
        )
        Oa.l_2.n(modifier, null, backgroundColor, contentColor, null, 4f, content, composer, 1769472, 18)
    }
}
