// Compose UI input: the comparison of a key event's type values (KeyEventType.equals in compiled form).
package comparisons

object ValueComparisons {
    @JvmStatic
    fun sameValue(first: Int, second: Int): Boolean = first == second
}
