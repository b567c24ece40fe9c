package util

/** The compiled form's cast check: a value that must be there. */
object TypeCasts {
    fun check(value: Any?) {
        requireNotNull(value)
    }
}
