package app.player

import app.main.actions.MainViewModel
import app.main.actions.UiEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a one-argument method, the form compiled code builds for `receiver::method`.
 * kind picks the method: 0 is MainViewModel.onEvent, the sink the main shell's callbacks send their
 * events to.
 */
class PlayerEventHandler2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (receiver as MainViewModel).onEvent(p1 as UiEvent)
            else -> throw IllegalArgumentException("No method for kind $kind")
        }
    }
}
