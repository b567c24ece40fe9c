package app.account.dialog

/** A sheet's dismissal (kind 0): the dismiss callback, then the close. */
@Suppress("UNUSED_PARAMETER")
class CombinedAction(private val onDismiss: () -> Unit, private val onClose: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onClose()
    }
}
