package app.ui.state

import androidx.compose.runtime.MutableState

/** An expandable section's state, a flag held in a MutableState: whether the section is open. */
object ExpandState {
    fun isExpanded(state: MutableState<Any?>): Boolean = state.value == true
}
