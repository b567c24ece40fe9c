package app.wrappers

import app.navigation.NavigationEventAction
import app.functions.Action2

/**
 * Runs a no-argument action and returns Unit; both kinds behave the same.
 */
internal class InvokeThunk(
    private val action: NavigationEventAction,
    private val kind: Int
) : Action2 {
    /**
     * Both branches run the action once and return Unit, so kind never changes the outcome.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            action()
            Unit
        }
        else -> {
            action()
            Unit
        }
    }
}
