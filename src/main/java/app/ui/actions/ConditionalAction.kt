/*
 * Runs the wrapped action only when enabled is false for case 0, or only when it is true for any
 * other case; otherwise it does nothing.
 */
package app.ui.actions

import app.functions.Action2

class ConditionalAction(
    private val enabled: Boolean,
    private val action: Action2,
    private val dispatchCase: Int
) : Action2 {
    override fun invoke() {
        when (dispatchCase) {
            0 -> {
                if (!enabled) {
                    action.invoke()
                }
            }
            else -> {
                if (enabled) {
                    action.invoke()
                }
            }
        }
    }
}
