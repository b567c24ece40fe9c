package adapters

/** A screen's back press handed to its close action (kind 17: the sign-in form's close). */
@Suppress("UNUSED_PARAMETER")
class CallbackAdapter(private val onClose: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClose()
}
