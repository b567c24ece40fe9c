package flags

import state.FlagState

/** Reads a flag of the main screen, e.g. whether the user is signed in. */
class FlagAction(val flags: FlagState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = flags.value
}
