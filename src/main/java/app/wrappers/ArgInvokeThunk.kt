package app.wrappers

import app.content.ContentDetails
import app.functions.ActionListener
import app.functions.Action2

/**
 * Runs a one-argument action with a bound argument and returns Unit;
 * both kinds behave the same.
 */
internal class ArgInvokeThunk(
    private val action: ActionListener,
    private val arg: ContentDetails,
    private val kind: Int
) : Action2 {
    /**
     * Every kind calls the action once with the bound argument and yields Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            action(arg)
            Unit
        }
        else -> {
            action(arg)
            Unit
        }
    }
}
