package handlers

/** The voucher form's submit (ComposeSheetLambda kind 2): hands [kind] on to the sheet's callback. */
class ClickActionLambda(private val callback: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback(kind)
}
