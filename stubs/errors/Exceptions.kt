// Kotlin: an exception of the kind given, with the message a throw site gives it (an IllegalStateException or an
// IllegalArgumentException keeps its kind; any other becomes the cause of a RuntimeException with the message).
package errors

object Exceptions {
    fun withMessage(error: Throwable, message: String): Throwable = when (error) {
        is IllegalStateException -> IllegalStateException(message)
        is IllegalArgumentException -> IllegalArgumentException(message)
        else -> RuntimeException(message, error)
    }
}
