// Compose foundation's interaction tracking as MultiActionLambda kind 16 reads it: an interaction that started, and
// the source it ends on (an Interaction emitted as ended).
package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

class TrackedInteraction(val press: PressInteraction.Press)

class InteractionTracker(private val source: MutableInteractionSource) {
    val ended = ArrayList<Interaction>()

    fun end(interaction: TrackedInteraction) {
        val release = PressInteraction.Release(interaction.press)
        ended += release
        source.tryEmit(release)
    }
}
