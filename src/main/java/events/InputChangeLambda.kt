package events

import phonelogin.LoginViewEvent

/** A sign-in field's typed text handed to its view model as its change (kind 5). */
@Suppress("UNUSED_PARAMETER")
class InputChangeLambda(private val kind: Int, private val processEvent: (Any?) -> Unit, private val state: Any?) : (Any?) -> Unit {
    override fun invoke(text: Any?) = processEvent(LoginViewEvent.InputChanged(text as String))
}
