package runtime

/**
 * A confirmation's action, by kind: 29 closes the confirmation dialog (its flag, [second]) and then runs the confirmed
 * action ([first]).
 */
@Suppress("UNCHECKED_CAST")
class PairAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> {
                (second as MutableValue).value = false
                (first as () -> Unit).invoke()
            }
            else -> Unit
        }
    }
}
