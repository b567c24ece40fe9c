package toggles

import androidx.compose.runtime.MutableState

/** Kind 2: flips a shown state (a picker's close hides it). */
class StateToggleAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
