package app.cast

import androidx.compose.runtime.MutableState

/** A no-argument callback that records in a state that something happened; kind 25 is the splash's completion. */
class StateCallback(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
