// Compose's precondition helper (throwIllegalStateException) as compiled code calls it.
package app.internal

object Preconditions {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
