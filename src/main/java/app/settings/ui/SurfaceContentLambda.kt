package app.settings.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import joins.callComposable
import screen.ScreenController

/**
 * A full-screen surface's content (kind 4): its close, which runs [onClose]; [controller] keeps the screen on while its
 * player plays, and the two states are the surface's own.
 */
@Suppress("UNUSED_PARAMETER")
class ContentLambda(
    private val controller: ScreenController,
    private val onClose: () -> Unit,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        IconButton(onClose) { Icon(Icons.Filled.Close, null) }
    }
}
