package app.common

import androidx.compose.runtime.MutableState
import app.caststate.CastButtonState

/** The header's cast button tap, by kind: 4 brings the header back to its top, keeping its style. */
class StateAction(private val state: MutableState<CastButtonState>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) state.value = state.value.copy(scrollOffset = 0)
    }
}
