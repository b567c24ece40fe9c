package app.player.bar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.player.PlayerState
import app.player.ui.ActionListener
import app.player.ui.AnimatedPlayerContent
import app.player.ui.PlayerContentHost
import joins.callComposable

/**
 * The player bar: while its player has a track, the first-commit bar content (AnimatedPlayerContent: a surface in the
 * given colours with the progress, picture, artist and title, and play or pause) slides in; the bar's taps go to
 * [callbacks]. Called in compiled form; PlayerContentHost re-runs it.
 */
object PlayerBar {
    fun render(
        modifier: Modifier,
        backgroundColor: Long,
        contentColor: Long,
        primaryColor: Long,
        secondaryColor: Long,
        callbacks: ActionListener,
        player: nf.s_2,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(-1460914210)
        callComposable(group) {
            val barState = player.barState.collectAsState().value
            val state = remember { mutableStateOf<Any?>(barState) }
            state.value = barState
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            AnimatedVisibility(barState.info.track != PlayerState.Track()) {
                AnimatedPlayerContent(
                    modifier, backgroundColor, contentColor, player, context, callbacks, primaryColor, secondaryColor, state, scope,
                ).invoke(this, currentComposer, 0)
            }
        }
        group.endRestartGroup()?.updateScope(
            PlayerContentHost(modifier, backgroundColor, contentColor, primaryColor, secondaryColor, callbacks, player, changed)
        )
    }
}
