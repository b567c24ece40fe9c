package app.screens

import androidx.compose.runtime.State
import app.actions.ActionHandler

/** A click that hands the state's current value to the action handler. */
class ActionClick(private val actions: ActionHandler, private val state: State<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        actions.handle(state.value)
    }
}
