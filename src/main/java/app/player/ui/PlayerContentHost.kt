/*
 * Re-runs the player bar. invoke ignores its changed argument and calls PlayerBar.render with the
 * stored fields. It passes changedFlags with the lowest bit set through X.b_2.u, so 6 becomes 7
 * and 7 stays 7.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.player.bar.PlayerBar

/**
 * Re-runs the player bar with the captured arguments.
 */
class PlayerContentHost(
    val modifier: Modifier,
    val backgroundColor: Long,
    val contentColor: Long,
    val primaryColor: Long,
    val secondaryColor: Long,
    val callbacks: ActionListener,
    val player: nf.s_2,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = X.b_2.u(changedFlags or 1)
        PlayerBar.render(modifier, backgroundColor, contentColor, primaryColor, secondaryColor, callbacks, player, composer, updatedFlags)
    }
}
