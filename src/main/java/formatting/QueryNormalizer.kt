package formatting

/** An entered code as it is logged: without the blanks around it. */
object QueryNormalizer {
    fun normalize(text: String): String = text.trim()
}
