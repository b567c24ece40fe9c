// Compose's precondition helper (throwIllegalArgumentException) as compiled code calls it.
package checks

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
