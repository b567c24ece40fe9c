/*
 * Supplies the icon drawn inside a player control button, as a function of the button's RowScope,
 * the Composer and a change token. The kind given at construction fixes which PlayerState flag is
 * read: isPlaying for kind 0, isMuted for any other value. Each call either skips when the
 * composer allows it, or picks the matching drawable and draws it with Image.
 */
package app.cast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlin.jvm.functions.Function3
import player.PlayerState
import tv.app1001.android.R

/**
 * Icon content for the player's control buttons.
 *
 * [kind] selects which icon pair is shown: 0 for play/pause, anything else
 * for mute/unmute.
 */
internal class ControlIconContent(
    private val state: PlayerState,
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(buttonScope: RowScope, composer: Composer, token: Int) {
        // kind never changes after construction, so one instance always takes the same branch; for
        // example kind 3 shows the volume icons.
        when (kind) {
            0 -> {
                // Nothing changed since the last composition: reuse the existing content.
                if ((token and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter: Painter
                    if (state.isPlaying) {
                        // Each branch wraps its painterResource call in a group with its own key,
                        // so when isPlaying flips, the composer replaces the stored content
                        // instead of matching it to the other branch's slots.
                        composer.startReplaceableGroup(-2074585168)
                        painter = painterResource(R.drawable.ic_pause, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-2074583025)
                        painter = painterResource(R.drawable.ic_play, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    // The icon has a null content description, and the painter chosen above is the
                    // only value that differs between states.
                    Image(painter, null, null, null, null, 0.0f, null, composer, 56, 124)
                }
            }
            else -> {
                // Nothing changed since the last composition: reuse the existing content.
                if ((token and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter: Painter
                    // Same pattern as the play branch: isMuted true shows volume_off, and false
                    // shows volume_on.
                    if (state.isMuted) {
                        composer.startReplaceableGroup(112946144)
                        painter = painterResource(R.drawable.volume_off, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(113042337)
                        painter = painterResource(R.drawable.volume_on, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    Image(painter, null, null, null, null, 0.0f, null, composer, 56, 124)
                }
            }
        }
    }
}
