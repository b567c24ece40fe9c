// Compose foundation: its precondition failure (c), an IllegalStateException with the message.
package B

object a_2 {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
