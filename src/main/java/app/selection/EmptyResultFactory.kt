/*
 * Zero-argument factories: kind 0 returns null, any other kind returns
 * SelectionColorDefaults.DefaultColors; two shared instances cover both cases.
 */
package app.selection

class EmptyResultFactory(
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> SelectionColorDefaults.DefaultColors
    }

    companion object {
        val returnNull = EmptyResultFactory(0)
        val returnEmpty = EmptyResultFactory(1)
    }
}
