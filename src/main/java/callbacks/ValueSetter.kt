package callbacks

import runtime.MutableValue

/** Keeps a chosen value in its state (kind 18: the language a row selects). */
@Suppress("UNUSED_PARAMETER")
class ValueSetter(private val state: MutableValue, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
