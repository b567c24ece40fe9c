package app.ui.settings

/**
 * A no-argument callback over two captured values; kind picks the body. Kind 4 is the error
 * dialog's button: it hands the dialog's status to the listener.
 */
class ViewModelActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (first as (Any?) -> Unit).invoke(second)
            else -> Unit
        }
    }
}
