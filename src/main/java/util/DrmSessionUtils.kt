package util

object DrmSessionUtils {
    /**
     * The stored email as a list: empty when none is stored.
     */
    @JvmStatic
    fun emailsOf(email: String): List<String> = if (email.isEmpty()) emptyList() else listOf(email)
}
