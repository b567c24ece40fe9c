package app.ui.actions

import androidx.compose.runtime.MutableState

/** The partner sheets' consent checkbox: the choice goes into [state]. */
class ConfigRequest(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        state.value = checked
        return Unit
    }
}
