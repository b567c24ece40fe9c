// Compose foundation: its argument precondition failure (a), an IllegalArgumentException with the message.
package D

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
