package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import controls.PlayerControlsState
import joins.callComposable

/**
 * The player's controls under the layout direction the player screen provides (kind 13): the controls' own content.
 * [first] and [second] are the screen's states the controls are handed with.
 */
class ProviderContentLambda(
    private val controls: PlayerControlsState?,
    private val kind: Int,
    private val first: MutableState<*>?,
    private val second: MutableState<*>?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        callComposable(composer) { controls?.Content() }
    }
}
