package actions

import runtime.MutableValue

/**
 * A dialog's flag set by a tap, by kind: 26 opens the dialog (true); 27 dismisses it and 28 clears the error it shows
 * (false).
 */
class StateAction(private val state: MutableValue, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 26
    }
}
