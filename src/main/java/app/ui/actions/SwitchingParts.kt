package app.ui.actions

/*
 * The names SwitchingLambda takes from this package: the voucher's state as its analytics events read it, and a text
 * input host's session callback.
 */

/** The voucher's state, with its attempts (their count and codes), as the voucher's analytics events read it. */
typealias VoucherState = ViewState

/** A text input host's session callback (kind 27): the host's input state takes the session it is given. */
@Suppress("UNUSED_PARAMETER")
class IndexedLambda(private val host: platform.TextInputHost, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(session: Any?) {
        host.inputState.activeSession.set(session)
    }
}

/** A keyboard action (kind 3): called with no argument. */
typealias KeyboardAction = () -> Any?
