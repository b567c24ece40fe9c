// Compose's precondition helper: throws IllegalArgumentException with the message.
package checks

object Preconditions {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
