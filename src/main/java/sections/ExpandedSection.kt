package sections

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.ui2.autoplayToggle
import app.player.ui2.progressRow
import state.PlayerState
import androidx.compose.runtime.IntState

/**
 * The player's expanded section under its body (ContentLambda's player layout), shown while the
 * state's content is visible: the progress row, whose seek is [onSeek] (the body's seek too), and
 * the autoplay switch, whose change is [onValueChange]. The other callbacks and [selected] are the
 * layout's, handed on as ContentLambda holds them.
 */
class ExpandedSection(
    private val modifier: Modifier?,
    private val playerState: PlayerState?,
    private val onSeek: ((Any?) -> Unit)?,
    private val onValueChange: ((Any?) -> Unit)?,
    private val onRetry: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val onAccept: (() -> Unit)?,
    private val selected: IntState?,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val state = playerState!!
        Column(modifier ?: Modifier) {
            progressRow(state, { onSeek?.invoke(it) }, state.positionText, state.durationText)
            autoplayToggle(state, { onValueChange?.invoke(it) })
        }
    }
}
