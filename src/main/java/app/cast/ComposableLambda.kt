/*
 * Wraps one VideoErrorDialog call so a composer can run it again later: the constructor captures
 * every dialog argument and the caller's changed mask, and invoke replays the call with the
 * composer it is given. Every id branch makes the identical call, and the second invoke argument
 * is not used.
 */
package app.cast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

import app.player.ContentState
import state.AppViewState

class VideoErrorDialogLambda(
    val isVisible: Boolean,
    val contentState: ContentState,
    val onDismiss: () -> Unit,
    val viewState: AppViewState?,
    val modifier: Modifier?,
    val isEnabled: Boolean,
    val changed: Int,
    val id: Int
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        when (id) {
            0 -> {
                // Bit 0 is set on the captured mask before updateChangedFlags rewrites it for the
                // replayed call.
                VideoErrorDialog(isVisible, contentState, onDismiss, viewState, modifier, isEnabled, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                VideoErrorDialog(isVisible, contentState, onDismiss, viewState, modifier, isEnabled, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                VideoErrorDialog(isVisible, contentState, onDismiss, viewState, modifier, isEnabled, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
