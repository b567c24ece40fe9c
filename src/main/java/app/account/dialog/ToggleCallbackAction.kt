package app.account.dialog

/**
 * Calls the callback with the inverse of the current value.
 */
private class ToggleCallbackAction(
    private val onChange: (Boolean) -> Unit,
    private val currentValue: Boolean
) : () -> Unit {
    override fun invoke() {
        // currentValue is fixed at construction, so every call sends the same inverted value.
        onChange(!currentValue)
    }
}
