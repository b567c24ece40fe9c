package runtime

import androidx.compose.runtime.MutableState
import playback.ControlsState

/** A tap bound to a view model and a state; kind 19: a tap on the picture shows or hides the player's controls. */
@Suppress("UNCHECKED_CAST")
class BoundAction(private val kind: Int, private val viewModel: Any?, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        val controls = state as MutableState<ControlsState>
        controls.value = controls.value.copy(visible = !controls.value.visible)
    }
}
