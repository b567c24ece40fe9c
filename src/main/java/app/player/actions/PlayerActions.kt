package app.player.actions

import android.content.Context
import app.player.ui.ActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The player bar's click actions; kind 2 is the bar's own tap, handed to its listener with the screen's context. */
class PlayerClickAction(val player: nf.s_2, val kind: Int, val context: Context, val callbacks: ActionListener) : () -> Unit {
    override fun invoke() = when (kind) {
        2 -> callbacks.onOpen(context)
        else -> throw IllegalArgumentException("No action for kind $kind")
    }
}

/** The player bar's button actions; kind 8 is play or pause, asked of the listener in the bar's scope. */
class PlayerButtonAction(val kind: Int, val scope: CoroutineScope, val callbacks: ActionListener) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> scope.launch { callbacks.onPlayPause() }
            else -> throw IllegalArgumentException("No action for kind $kind")
        }
    }
}
