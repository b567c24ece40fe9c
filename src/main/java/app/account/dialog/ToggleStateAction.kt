package app.account.dialog

import androidx.compose.runtime.MutableState

// Passes the current state value to the change callback.
class ToggleStateAction(
    val onChange: (Boolean) -> Unit,
    val visibleState: MutableState<Any?>,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // The state is read at click time, not at construction, so the callback gets the
            // latest value.
            0 -> onChange(visibleState.value as Boolean)
            else -> onChange(visibleState.value as Boolean)
        }
    }
}
